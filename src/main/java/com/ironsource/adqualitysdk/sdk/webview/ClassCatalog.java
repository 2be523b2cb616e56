package com.ironsource.adqualitysdk.sdk.webview;

/** The class that a bridge can't name as a class literal; it gives null. */
final class ClassCatalog {

    /**
     * Callers must handle null, since this never returns a class.
     */
    static Class resolveClass() {
        return null;
    }
}
