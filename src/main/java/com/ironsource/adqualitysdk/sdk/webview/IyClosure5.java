package com.ironsource.adqualitysdk.sdk.webview;

final class IyClosure5 extends Task {
    private FrameCallbackScheduler scheduler;
    private EventHandler2 listener;

    IyClosure5(FrameCallbackScheduler scheduler1, EventHandler2 listener1) {
        super();
        scheduler = scheduler1;
        listener = listener1;
    }

    // The frame loop stops with its last listener.
    @Override
    public final void execute() {
        scheduler.listeners.remove(listener);
        if (scheduler.listeners.isEmpty()) {
            FrameCallbackScheduler.access$30300(scheduler);
        }
    }
}
