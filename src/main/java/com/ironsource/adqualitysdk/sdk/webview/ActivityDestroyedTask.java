package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/** Reports, off the main thread, that an activity was destroyed, with its class name. */
final class ActivityDestroyedTask extends Task {
    final ActivityEventReporter activityReporter;
    private final Activity activity;

    ActivityDestroyedTask(ActivityEventReporter reporter, Activity activity) {
        this.activityReporter = reporter;
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Runs after onActivityDestroyed has returned. Only the class of the destroyed activity is
        // read.
        activityReporter.reporter.report(SharedStrings.activityDestroyedEvent, ActivityEventReporter.buildActivityInfo(activity));
    }
}
