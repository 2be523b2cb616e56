package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class XorDecoder {
    /**
     * Decoders hold this lock while they use position, step and index.
     */
    static final Object lock = new Object();
    static int position;
    static int step;
    static int index;

    /** Key expansion of the decoders: hands back the input (an empty array for null). */
    static char[] expand(long key, char[] input, int offset) {
        return input == null ? new char[0] : input;
    }

    /** Key expansion of the decoders: hands back the input (an empty array for null). */
    static char[] init(long key, char[] input, int offset) {
        return input == null ? new char[0] : input;
    }
}
