package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class CipherState2 {
    static final Object lock = new Object();
    static int key;
    static int index;
    static char current;
    static char previous;
    static int count;
}
