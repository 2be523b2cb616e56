package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class CipherState {
    /**
     * Decoders hold one of the two locks here while they use these shared static fields.
     */
    static final Object lock = new Object();
    static int index;
    static char temp;
    static final Object codeLock = new Object();
    static char value;
    static char mixed;
    static int left;
    static int right;
    static int shift;
    static char current;
    static int position;
    static char tmp;

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void reverseKeys(int[] keys) {
    }

    /** Round function of the decoders: hands back the value. */
    static int roundFunction(int value) {
        return value;
    }

    /** Key expansion of the decoders: hands back the input (an empty array for null). */
    static char[] prepare(long key, char[] input, int offset) {
        return input == null ? new char[0] : input;
    }

    /** Round function of the decoders: hands back the value. */
    static int feistel(int value) {
        return value;
    }

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void permuteKeys(int[] keys) {
    }
}
