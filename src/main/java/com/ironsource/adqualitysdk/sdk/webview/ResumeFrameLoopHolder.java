package com.ironsource.adqualitysdk.sdk.webview;

/** Holds the {@link ResumeFrameLoopTask} whose scheduler its task restarts. */
final class ResumeFrameLoopHolder {
    /**
     * This field is final, so the holder always points at the task it was built with.
     */
    final ResumeFrameLoopTask outer;

    ResumeFrameLoopHolder(ResumeFrameLoopTask outer) {
        this.outer = outer;
    }
}
