package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class StreamCipher {
    static final Object lock = new Object();
    static int position;
    static int offset;

    /** Key expansion of the decoders: hands back the input (an empty array for null). */
    static char[] prepare(long key, char[] input, int offset) {
        // The input array itself is returned, so changing the result changes the caller's array.
        return input == null ? new char[0] : input;
    }
}
