package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/** Reports, off the main thread, that an activity was created, with its class name. */
final class ActivityCreatedTask extends Task {
    final ActivityEventReporter this$0;
    private final Activity activity;

    ActivityCreatedTask(ActivityEventReporter reporter, Activity activity) {
        this.this$0 = reporter;
        this.activity = activity;
    }

    @Override
    public void execute() {
        this$0.reporter.report(SharedStrings.activityCreatedEvent, ActivityEventReporter.buildActivityInfo(activity));
    }
}
