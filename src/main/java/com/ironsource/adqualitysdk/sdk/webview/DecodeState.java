package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class DecodeState {
    static final Object lock = new Object();
    static int index;
    static int current;
    static int split;
    static int temp;
    static int shift;
    static int value;
    static int length;
    /**
     * hashLock is a second monitor, separate from lock.
     */
    static final Object hashLock = new Object();
    static int multiplier;
}
