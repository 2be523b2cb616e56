package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class ReversedTableState {
    /**
     * The index and length fields are shared by every decoder, so they have meaning only while
     * this lock is held.
     */
    static final Object lock = new Object();
    static int length;
    static int index;
}
