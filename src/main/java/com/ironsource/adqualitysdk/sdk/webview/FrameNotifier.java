package com.ironsource.adqualitysdk.sdk.webview;

final class FrameNotifier implements Runnable {
    private EventHandler2 listener;

    FrameNotifier(EventHandler2 listenerParam) {
        listener = listenerParam;
    }

    @Override
    public final void run() {
        listener.onFrame();
    }
}
