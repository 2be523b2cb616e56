package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class TableCipher {
    /**
     * Decoders hold lock while they use cursor, length or index.
     */
    static final Object lock = new Object();
    static int cursor;
    static int length;
    static int index;
}
