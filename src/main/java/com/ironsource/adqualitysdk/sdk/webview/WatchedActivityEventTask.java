/*
 * Passes a message about one activity to the scripts through the listener's reporter. The activity
 * is the only element of its list, and both flags are false.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

import java.util.Collections;

final class WatchedActivityEventTask extends Task {
    private WatchedActivityListener listener;
    private String message;
    private Activity activity;

    WatchedActivityEventTask(WatchedActivityListener listener, String message, Activity activity) {
        this.listener = listener;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        EventReporter.dispatchToScripts(this.listener.reporter, this.message, false, false, Collections.singletonList(this.activity));
    }
}
