package com.ironsource.adqualitysdk.sdk.webview;

import android.view.MotionEvent;

/** Keeps a touch (a copy the task owns) as the {@link ViewWatcher}'s last state. */
final class TouchEventTask extends Task {
    private final ViewWatcher watcher;
    private final MotionEvent event;

    TouchEventTask(ViewWatcher watcher, MotionEvent event) {
        this.watcher = watcher;
        this.event = event;
    }

    @Override
    public void execute() {
        try {
            // The raw coordinates are screen positions, truncated from float to int.
            watcher.setLastState(new TouchSession((int) event.getRawX(), (int) event.getRawY(), event.getDownTime(), event.getEventTime()));
        } finally {
            // The event is recycled even when setLastState throws, because this task owns the
            // copy. It must not be used afterwards.
            event.recycle();
        }
    }
}
