package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it (the decoders' tables are empty in this build). */
final class FeistelCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    /** Key schedule step of the decoders: decodes nothing here. */
    static void reverseKeys(int[] keys) {
    }

    /** Round function of the decoders: decodes nothing here. */
    static int roundFunction(int value) {
        return value;
    }
}
