package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/** The script runtime under its other name: see {@link Context2}. */
public class EventReporter extends Context2 {

    public EventReporter(Context context, String tag) {
        super(context, tag);
    }

    static boolean access$30400(Activity activity, List watched) {
        return isWatched(activity, watched);
    }

    static ScopedMap access$30500(EventReporter reporter) {
        return reporter.getScope();
    }
}
