/*
 * Static fields visible across the package, with two lock objects that code can synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class CharDecodeState {
    static final Object lock = new Object();
    static int index;
    static int key;
    static char current;
    static char previous;
    static int counter;
    static int position;
    static int count;
    static int mask;
    static final Object runIndexLock = new Object();
    static int runIndex;
    static int computeValue;
    static char set;
    static int different;
}
