package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/** Starts the scheduler's tasks when the app comes to the foreground and cancels them when it leaves. */
final class TaskScheduler$2 extends ActivityCallbackBase {
    final TaskScheduler this$0;

    TaskScheduler$2(TaskScheduler scheduler) {
        this.this$0 = scheduler;
    }

    @Override
    public void onAppForeground(Activity activity) {
        this$0.getHandler().post(new TaskScheduler$2$5(this));
    }

    @Override
    public void onAppBackground(Activity activity) {
        this$0.getHandler().post(new TaskScheduler$2$1(this));
    }

    /** The app's root activity finishing closes the app. */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity.isFinishing() && activity.isTaskRoot()) {
            this$0.getHandler().post(new TaskScheduler$2$3(this));
        }
    }
}
