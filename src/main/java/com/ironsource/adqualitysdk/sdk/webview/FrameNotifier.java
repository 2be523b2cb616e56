/*
 * Wraps one frame listener as a runnable: each run calls the listener's onFrame once.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class FrameNotifier implements Runnable {
    private FrameListener listener;

    FrameNotifier(FrameListener listenerParam) {
        listener = listenerParam;
    }

    @Override
    public final void run() {
        listener.onFrame();
    }
}
