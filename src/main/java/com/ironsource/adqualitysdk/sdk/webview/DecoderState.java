package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of a string decoder. */
final class DecoderState {
    static final Object lock = new Object();
    static int position;
}
