package com.ironsource.adqualitysdk.sdk.webview;

import android.view.MotionEvent;
import android.view.View;

/** Runs a script's touch listener off the main thread; the touch is left to the view. */
final class BackgroundTouchListener implements TouchDispatcher.TouchEventListener {
    final TouchDispatcher.TouchEventListener callback;

    BackgroundTouchListener(TouchDispatcher.TouchEventListener cb) {
        this.callback = cb;
    }

    @Override
    public final boolean onTouch(final TouchDispatcher dispatcher, final View view, final MotionEvent event) {
        // The MotionEvent is passed on as the same object and is read later on another thread.
        ThreadDispatcher.runOnBackgroundThread(new Task() {
            @Override
            public final void execute() {
                BackgroundTouchListener.this.callback.onTouch(dispatcher, view, event);
            }
        });
        // false is returned before the callback runs, so the touch is not consumed and the
        // callback's own result is ignored.
        return false;
    }
}
