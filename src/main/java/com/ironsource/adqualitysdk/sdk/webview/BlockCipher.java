package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class BlockCipher {
    static final Object lock = new Object();
    static int index;
    /**
     * left, right, roundIndex and blockIndex are static, shared by every caller in the process.
     */
    static int left;
    static int right;
    static int roundIndex;
    static int blockIndex;

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void reverseKeys(int[] keys) {
    }

    /** Round function of the decoders: hands back the value. */
    static int round(int value) {
        // The value comes back unchanged, so 7 gives 7.
        return value;
    }

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void expand(int[] keys) {
    }

    /** Round function of the decoders: hands back the value. */
    static int mix(int value) {
        // The value comes back unchanged, so 7 gives 7.
        return value;
    }

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void prepareKeys(int[] keys) {
    }

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void rotateKeys(int[] keys) {
    }

    /** Round function of the decoders: hands back the value. */
    static int roundFunction(int value) {
        // The value comes back unchanged, so 7 gives 7.
        return value;
    }

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void mixKeys(int[] keys) {
    }

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void permuteKeys(int[] keys) {
    }

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void expandKey(int[] keys) {
    }

    /** Round function of the decoders: hands back the value. */
    static int feistel(int value) {
        // The value comes back unchanged, so 7 gives 7.
        return value;
    }
}
