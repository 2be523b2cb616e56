package com.ironsource.adqualitysdk.sdk.webview;

/** Key and value conversion of the scripts and configs: it hands back the input. */
public final class KeyEncoder {

    /**
     * Both methods return the same reference, so null stays null.
     */
    public static String encode(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
