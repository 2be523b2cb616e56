/*
 * Cancels the listener's scheduler first and only then clears its running flag.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class AppClosedTask extends Task {
    private SchedulerLifecycleListener outer;

    AppClosedTask(SchedulerLifecycleListener outerInstance) {
        outer = outerInstance;
    }

    @Override
    public final void execute() {
        outer.scheduler.cancel();
        TaskScheduler.setRunning(outer.scheduler, false);
    }
}
