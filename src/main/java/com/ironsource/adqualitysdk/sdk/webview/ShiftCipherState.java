package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class ShiftCipherState {
    /**
     * Decoders that use index, current or rotation hold one of these locks while they use them.
     */
    static final Object lock = new Object();
    static int index;
    static int current;
    static int rotation;
    /**
     * This is a second, separate lock, so code that holds lock does not exclude code that holds
     * LOCK.
     */
    static final Object LOCK = new Object();
}
