package com.ironsource.adqualitysdk.sdk.webview;

final class ResumeFrameLoopTask extends Task {
    /**
     * Package-visible so that RestartFrameLoopTask can reach it through the holder.
     */
    final FrameCallbackScheduler scheduler;

    ResumeFrameLoopTask(FrameCallbackScheduler schedulerParam) {
        super();
        scheduler = schedulerParam;
    }

    // Starts the frame loop again when it is idle and has listeners.
    @Override
    public final void execute() {
        FrameCallbackScheduler.scheduleFrameLoop(scheduler);
    }
}
