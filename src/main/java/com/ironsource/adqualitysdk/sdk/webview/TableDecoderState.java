package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class TableDecoderState {
    /**
     * Here the lock is named LOCK. Decoders synchronize on it before using the other fields.
     */
    static final Object LOCK = new Object();
    static int index;
    static int first;
    static int second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
}
