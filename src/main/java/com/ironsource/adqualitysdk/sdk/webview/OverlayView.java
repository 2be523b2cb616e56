package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Custom child of the RelativeLayout. The main purpose of this class to intercept any possible touch
 * event and handle it.
 */

final class OverlayView extends RelativeLayout {
    
    private ViewWatcher watcher;

    OverlayView(ViewWatcher watcher, Context context) {
        
        super(context);
        
        this.watcher = watcher;
        
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        
        watcher.postTouchEvent(ev);
        
        return super.onInterceptTouchEvent(ev);
        
    }
}
