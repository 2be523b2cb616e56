/*
 * Background task that adds one listener to the scheduler's listener set, then asks the scheduler
 * to start its frame loop if it is idle.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class AddFrameListenerTask extends Task {
    private FrameCallbackScheduler scheduler;
    private FrameListener listener;

    AddFrameListenerTask(FrameCallbackScheduler scheduler1, FrameListener listener1) {
        super();
        scheduler = scheduler1;
        listener = listener1;
    }

    @Override
    public final void execute() {
        scheduler.listeners.add(listener);
        FrameCallbackScheduler.scheduleFrameLoop(scheduler);
    }
}
