package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class KeyedXorCipherState {
    /**
     * Decoders hold this lock while they use the static fields below.
     */
    static final Object lock = new Object();
    static int key;
    static int index;
    static char current;
    static char previous;
    static int count;
}
