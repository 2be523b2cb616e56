package com.ironsource.adqualitysdk.sdk.webview;

import android.view.Choreographer;

final class IyClosure2x2 implements Choreographer.FrameCallback {
    private IyClosure2 loop;

    IyClosure2x2(IyClosure2 loopParam) {
        loop = loopParam;
    }

    // Each frame runs the loop again: it tells the listeners and waits for the next frame.
    @Override
    public final void doFrame(long frameTimeNanos) {
        loop.run();
    }
}
