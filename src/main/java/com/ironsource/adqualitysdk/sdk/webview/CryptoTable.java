package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it (the decoders' tables are empty in this build). */
final class CryptoTable {
    static final Object lock = new Object();
    static int counter;
    static int offset;
    static int index;
    static int pos;
    static int step;

    /** Key expansion of the decoders: decodes nothing here, it hands back the input. */
    static char[] buildTable(long key, char[] input, int offset) {
        return input == null ? new char[0] : input;
    }

    /** Key expansion of the decoders: decodes nothing here, it hands back the input. */
    static char[] expand(long key, char[] input, int offset) {
        return input == null ? new char[0] : input;
    }

    /** Key expansion of the decoders: decodes nothing here, it hands back the input. */
    static char[] transform(long key, char[] input, int offset) {
        return input == null ? new char[0] : input;
    }
}
