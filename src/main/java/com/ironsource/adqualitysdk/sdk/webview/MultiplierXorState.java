package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class MultiplierXorState {
    /**
     * Hold this lock while using multiplier or index. Both are shared by every caller.
     */
    static final Object lock = new Object();
    static int multiplier;
    static int index;
}
