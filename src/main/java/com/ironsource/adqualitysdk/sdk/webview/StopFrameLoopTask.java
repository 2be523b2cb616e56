/*
 * Clears the scheduler's running flag, so the next frame-loop tick drops its callback and stops
 * re-arming itself.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class StopFrameLoopTask extends Task {
    private FrameCallbackScheduler scheduler;

    StopFrameLoopTask(FrameCallbackScheduler schedulerParam) {
        super();
        scheduler = schedulerParam;
    }

    @Override
    public final void execute() {
        FrameCallbackScheduler.clearScheduled(scheduler);
    }
}
