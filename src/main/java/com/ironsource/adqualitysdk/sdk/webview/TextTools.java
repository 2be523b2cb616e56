package com.ironsource.adqualitysdk.sdk.webview;

/** Small text helpers. */
public final class TextTools {

    /** The text without the suffix where it ends with it (an empty suffix leaves it whole). */
    public static String removeSuffix(String text, String suffix) {
        // Null text or a null suffix gives the text back unchanged. For example, "abc.js" with
        // suffix ".js" gives "abc".
        return text != null && suffix != null && text.endsWith(suffix)
                ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
