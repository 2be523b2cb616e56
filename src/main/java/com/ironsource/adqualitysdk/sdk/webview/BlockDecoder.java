package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class BlockDecoder {
    static final Object lock = new Object();
    static int index;
    static int left;
    /**
     * index, left and right are static, shared by every caller in the process.
     */
    static int right;

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void transform(int[] keys) {
    }

    /** Round function of the decoders: hands back the value. */
    static int round(int value) {
        // The value comes back unchanged, so 7 gives 7.
        return value;
    }

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void reverseKeys(int[] keys) {
    }

    /** Round function of the decoders: hands back the value. */
    static int feistel(int value) {
        // The value comes back unchanged, so 7 gives 7.
        return value;
    }
}
