/*
 * Sets the running flag of the listener's scheduler to true and then starts that scheduler.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class AppForegroundTask extends Task {
    private SchedulerLifecycleListener outer;

    AppForegroundTask(SchedulerLifecycleListener outerInstance) {
        outer = outerInstance;
    }

    @Override
    public final void execute() {
        TaskScheduler.setRunning(outer.scheduler, true);
        outer.scheduler.start();
    }
}
