package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class BitUnpackState {
    /**
     * Static, so one copy serves every caller in the process.
     */
    static final Object lock = new Object();
    static int index;
}
