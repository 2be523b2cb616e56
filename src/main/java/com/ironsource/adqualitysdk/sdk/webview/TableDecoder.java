package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class TableDecoder {
    /**
     * Decoders hold lock while they use length, index or position.
     */
    static final Object lock = new Object();
    static int length;
    static int index;
    static int position;
}
