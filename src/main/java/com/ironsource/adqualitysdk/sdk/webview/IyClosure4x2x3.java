package com.ironsource.adqualitysdk.sdk.webview;

final class IyClosure4x2x3 extends Task {
    private IyClosure4x2 parent;

    IyClosure4x2x3(IyClosure4x2 parentParam) {
        super();
        parent = parentParam;
    }

    @Override
    public final void execute() {
        FrameCallbackScheduler.access$31000(parent.outer.scheduler);
    }
}
