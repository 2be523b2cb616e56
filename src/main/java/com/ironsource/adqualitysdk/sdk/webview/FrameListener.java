package com.ironsource.adqualitysdk.sdk.webview;

/** Hears every frame while it is a listener of {@link FrameCallbackScheduler} (on the main thread). */
public interface FrameListener {
    /**
     * Each call is posted separately through the scheduler's handler.
     */
    void onFrame();
}
