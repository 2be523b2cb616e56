package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class ByteDecodeState {
    /**
     * Callers hold lock while they read or write the fields below.
     */
    static final Object lock = new Object();
    static int index;
    static int key;
    static char current;
    static char previous;
    static int position;
}
