package com.ironsource.adqualitysdk.sdk.webview;

import android.view.Choreographer;

/**
 * Carries the Choreographer frame back into FrameLoopTask; the frame time is not used.
 */
final class FrameLoopCallback implements Choreographer.FrameCallback {
    private FrameLoopTask loop;

    FrameLoopCallback(FrameLoopTask loopParam) {
        loop = loopParam;
    }

    // Each frame runs the loop again: it tells the listeners and waits for the next frame.
    @Override
    public final void doFrame(long frameTimeNanos) {
        loop.run();
    }
}
