package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it (the decoders' tables are empty in this build). */
final class BlockCipher {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;
    static int roundIndex;
    static int blockIndex;

    /** Key schedule step of the decoders: decodes nothing here. */
    static void reverseKeys(int[] keys) {
    }

    /** Round function of the decoders: decodes nothing here. */
    static int round(int value) {
        return value;
    }

    /** Key schedule step of the decoders: decodes nothing here. */
    static void expand(int[] keys) {
    }

    /** Round function of the decoders: decodes nothing here. */
    static int mix(int value) {
        return value;
    }

    /** Key schedule step of the decoders: decodes nothing here. */
    static void prepareKeys(int[] keys) {
    }

    /** Key schedule step of the decoders: decodes nothing here. */
    static void rotateKeys(int[] keys) {
    }

    /** Round function of the decoders: decodes nothing here. */
    static int roundFunction(int value) {
        return value;
    }

    /** Key schedule step of the decoders: decodes nothing here. */
    static void mixKeys(int[] keys) {
    }

    /** Key schedule step of the decoders: decodes nothing here. */
    static void permuteKeys(int[] keys) {
    }

    /** Key schedule step of the decoders: decodes nothing here. */
    static void expandKey(int[] keys) {
    }

    /** Round function of the decoders: decodes nothing here. */
    static int feistel(int value) {
        return value;
    }
}
