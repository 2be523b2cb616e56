/*
 * One tick of the frame loop: while the scheduler's flag is set, it posts one notifier per
 * listener to the main handler and then re-arms itself.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Build;
import android.view.Choreographer;

final class FrameLoopTask extends Task {
    private FrameCallbackScheduler scheduler;

    FrameLoopTask(FrameCallbackScheduler scheduler1) {
        super();
        scheduler = scheduler1;
    }

    @Override
    public final void execute() {
        if (scheduler.scheduled) {
            for (FrameListener listener : FrameCallbackScheduler.getListeners(scheduler)) {
                scheduler.handler.post(new FrameNotifier(listener));
            }
            // Choreographer frame callbacks need API 16, so older devices re-run this task after a
            // 50 ms delay.
            if (Build.VERSION.SDK_INT >= 16) {
                if (scheduler.frameCallback == null) {
                    scheduler.frameCallback = new FrameLoopCallback(this);
                }
                Choreographer.getInstance().postFrameCallback(scheduler.frameCallback);
                return;
            }
            ThreadDispatcher.postToBackgroundDelayed(this, 50L);
            return;
        }
        // Once the flag is cleared, the callback is dropped so that a later start creates a fresh
        // one.
        scheduler.frameCallback = null;
    }
}
