/*
 * Runs scheduleFrameLoop on the scheduler reached through the holder's outer field, so a stopped
 * loop can start again.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class RestartFrameLoopTask extends Task {
    private ResumeFrameLoopHolder parent;

    RestartFrameLoopTask(ResumeFrameLoopHolder parentParam) {
        super();
        parent = parentParam;
    }

    @Override
    public final void execute() {
        FrameCallbackScheduler.scheduleFrameLoop(parent.outer.scheduler);
    }
}
