package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/** Reports, off the main thread, that an activity was created, with its class name. */
final class ActivityCreatedTask extends Task {
    final ActivityEventReporter activityReporter;
    private final Activity activity;

    /**
     * The activity stays referenced until the task has run on the background thread.
     */
    ActivityCreatedTask(ActivityEventReporter reporter, Activity activity) {
        this.activityReporter = reporter;
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Runs after the callback has returned, when the activity may already be gone. Only its
        // class is read.
        activityReporter.reporter.report(SharedStrings.activityCreatedEvent, ActivityEventReporter.buildActivityInfo(activity));
    }
}
