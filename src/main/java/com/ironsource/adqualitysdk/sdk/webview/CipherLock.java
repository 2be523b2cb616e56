/*
 * Static integer fields visible across the package, with one lock object that code can synchronize
 * on. Any code that reads or writes them shares the same values.
 */
package com.ironsource.adqualitysdk.sdk.webview;

/** Shared state of the string decoders that use it. */
final class CipherLock {
    static final Object lock = new Object();
    static int index;
    static int first;
    static int second;
    static int row1;
    static int col1;
    static int row2;
    static int col2;
    static int pos;
    static int charA;
    static int charB;
    static int rowA;
    static int colA;
    static int rowB;
    static int colB;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
    static int material1;
    static int material2;
    static int partner;
    static int inputA;
    static int inputB;
    static int material3;
    static int c1;
    static int c2;
}
