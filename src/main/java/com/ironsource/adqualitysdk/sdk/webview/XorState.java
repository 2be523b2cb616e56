package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class XorState {
    /**
     * Decoders hold this lock while they use the shared step, index, key and position.
     */
    static final Object lock = new Object();
    static int step;
    static int index;
    static int key;
    static int position;
}
