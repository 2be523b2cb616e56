package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class TeaCipherState {
    static final Object lock = new Object();
    static int index;
    static int position;
}
