/*
 * Runs as a delayed task that ForegroundWatcher posts when an activity pauses. When it executes,
 * it flags the shared watcher as backgrounded and tells the watcher's listener, passing the paused
 * activity.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/**
 * Task that checks if an application goes background.
 */
final class ForegroundCheckTask extends Task {
    private ForegroundWatcher outer;
    private Activity activity;

    ForegroundCheckTask(ForegroundWatcher outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void execute() {
        outer.inBackground = true;
        if (outer.listener != null) {
            outer.listener.onBackground(activity);
        }
    }
}
