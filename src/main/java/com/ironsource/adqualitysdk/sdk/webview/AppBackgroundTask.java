/*
 * Clears the running flag of the listener's scheduler and then cancels that scheduler, in that
 * order.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class AppBackgroundTask extends Task {
    private SchedulerLifecycleListener outer;

    AppBackgroundTask(SchedulerLifecycleListener outerInstance) {
        outer = outerInstance;
    }

    @Override
    public final void execute() {
        TaskScheduler.setRunning(outer.scheduler, false);
        outer.scheduler.cancel();
    }
}
