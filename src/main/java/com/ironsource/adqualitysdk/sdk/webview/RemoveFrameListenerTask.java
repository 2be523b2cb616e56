/*
 * Task that drops one listener from a scheduler's shared listener set, then clears its scheduled
 * work if none remain.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class RemoveFrameListenerTask extends Task {
    private FrameCallbackScheduler scheduler;
    private FrameListener listener;

    RemoveFrameListenerTask(FrameCallbackScheduler scheduler1, FrameListener listener1) {
        super();
        scheduler = scheduler1;
        listener = listener1;
    }

    // The frame loop stops with its last listener.
    @Override
    public final void execute() {
        // An absent listener leaves the set unchanged, and the empty check still runs.
        scheduler.listeners.remove(listener);
        if (scheduler.listeners.isEmpty()) {
            FrameCallbackScheduler.clearScheduled(scheduler);
        }
    }
}
