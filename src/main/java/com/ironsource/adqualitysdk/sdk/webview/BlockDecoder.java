package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it (the decoders' tables are empty in this build). */
final class BlockDecoder {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    /** Key schedule step of the decoders: decodes nothing here. */
    static void transform(int[] keys) {
    }

    /** Round function of the decoders: decodes nothing here. */
    static int round(int value) {
        return value;
    }

    /** Key schedule step of the decoders: decodes nothing here. */
    static void reverseKeys(int[] keys) {
    }

    /** Round function of the decoders: decodes nothing here. */
    static int feistel(int value) {
        return value;
    }
}
