/*
 * Lets package code reach two of the runtime's members, the watched-activity check and the scope,
 * through static helpers that take the reporter explicitly.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/** The script runtime under its other name: see {@link ScriptContext}. */
public class EventReporter extends ScriptContext {

    public EventReporter(Context context, String tag) {
        super(context, tag);
    }

    static boolean isWatchedActivity(Activity activity, List watched) {
        return isWatched(activity, watched);
    }

    static ScopedMap getScope(EventReporter reporter) {
        return reporter.getScope();
    }
}
