package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class BlockCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;
    /**
     * LOCK and lock are distinct monitors; holding one does not exclude a holder of the other.
     */
    static final Object LOCK = new Object();

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void shuffleKeys(int[] keys) {
    }

    /** Round function of the decoders: hands back the value. */
    static int roundFunction(int value) {
        // The value comes back unchanged, so 7 gives 7.
        return value;
    }

    /** Key schedule step of the decoders: leaves the keys as they are. */
    static void reverseKeys(int[] keys) {
    }
}
