package com.ironsource.adqualitysdk.sdk.webview;

import android.view.MotionEvent;
import android.view.View;

/**
 * The touch listener that the SDK installs over a view's own: each touch reaches the SDK's listener
 * first, then the view's earlier listener, whose answer counts.
 */
public final class TouchDispatcher extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    private final TouchEventListener handler;

    public TouchDispatcher(View.OnTouchListener listener, TouchEventListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            // The SDK listener's answer is ignored. Whatever it throws is logged, so the view's
            // earlier listener still runs.
            handler.onTouch(this, view, event);
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(getClass().getSimpleName(), String.valueOf(t), t, false);
        }
        // With no earlier listener the touch is not consumed, and this returns false.
        return getListener() != null && getListener().onTouch(view, event);
    }

    /** The SDK's side of a {@link TouchDispatcher}. */
    public interface TouchEventListener {
        boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event);
    }
}
