package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class BlockDecoderState {
    /**
     * Callers hold LOCK while they use index, since every decoder shares it.
     */
    static final Object LOCK = new Object();
    static int index;
}
