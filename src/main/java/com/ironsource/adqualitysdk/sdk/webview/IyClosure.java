package com.ironsource.adqualitysdk.sdk.webview;

final class IyClosure extends Task {
    private FrameCallbackScheduler scheduler;

    IyClosure(FrameCallbackScheduler schedulerParam) {
        super();
        scheduler = schedulerParam;
    }

    @Override
    public final void execute() {
        FrameCallbackScheduler.access$30300(scheduler);
    }
}
