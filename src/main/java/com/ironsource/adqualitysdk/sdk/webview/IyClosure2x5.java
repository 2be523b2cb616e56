package com.ironsource.adqualitysdk.sdk.webview;

final class IyClosure2x5 implements Runnable {
    private EventHandler2 listener;

    IyClosure2x5(EventHandler2 listenerParam) {
        listener = listenerParam;
    }

    @Override
    public final void run() {
        listener.onFrame();
    }
}
