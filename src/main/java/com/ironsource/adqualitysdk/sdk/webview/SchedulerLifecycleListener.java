package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/** Starts the scheduler's tasks when the app comes to the foreground and cancels them when it leaves. */
final class SchedulerLifecycleListener extends ActivityCallbackBase {
    final TaskScheduler scheduler;

    SchedulerLifecycleListener(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onAppForeground(Activity activity) {
        // Posting to the scheduler's handler makes start and cancel run on its thread, in the
        // order they arrive.
        scheduler.getHandler().post(new AppForegroundTask(this));
    }

    @Override
    public void onAppBackground(Activity activity) {
        scheduler.getHandler().post(new AppBackgroundTask(this));
    }

    /** The app's root activity finishing closes the app. */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity recreated by a configuration change is not finishing, so it does not count
        // as closing the app.
        if (activity.isFinishing() && activity.isTaskRoot()) {
            scheduler.getHandler().post(new AppClosedTask(this));
        }
    }
}
