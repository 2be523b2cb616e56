package com.ironsource.adqualitysdk.sdk.webview;

final class IyClosure4x1x5 extends Task {
    private IyClosure4x1 parent;

    IyClosure4x1x5(IyClosure4x1 parentParam) {
        super();
        parent = parentParam;
    }

    @Override
    public final void execute() {
        FrameCallbackScheduler.access$31000(parent.outer.scheduler);
    }
}
