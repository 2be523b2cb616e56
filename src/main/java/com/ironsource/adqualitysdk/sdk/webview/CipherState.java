package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it (the decoders' tables are empty in this build). */
final class CipherState {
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

    /** Key schedule step of the decoders: decodes nothing here. */
    static void reverseKeys(int[] keys) {
    }

    /** Round function of the decoders: decodes nothing here. */
    static int roundFunction(int value) {
        return value;
    }

    /** Key expansion of the decoders: decodes nothing here, it hands back the input. */
    static char[] prepare(long key, char[] input, int offset) {
        return input == null ? new char[0] : input;
    }

    /** Round function of the decoders: decodes nothing here. */
    static int feistel(int value) {
        return value;
    }

    /** Key schedule step of the decoders: decodes nothing here. */
    static void permuteKeys(int[] keys) {
    }
}
