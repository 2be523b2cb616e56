package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class CryptoTable {
    static final Object lock = new Object();
    static int counter;
    static int offset;
    static int index;
    static int pos;
    static int step;

    /** Key expansion of the decoders: hands back the input (an empty array for null). */
    static char[] buildTable(long key, char[] input, int offset) {
        // This returns the same array, not a copy, so writing into the result changes the caller's
        // array. key and offset are not read.
        return input == null ? new char[0] : input;
    }

    /** Key expansion of the decoders: hands back the input (an empty array for null). */
    static char[] expand(long key, char[] input, int offset) {
        return input == null ? new char[0] : input;
    }

    /** Key expansion of the decoders: hands back the input (an empty array for null). */
    static char[] transform(long key, char[] input, int offset) {
        return input == null ? new char[0] : input;
    }
}
