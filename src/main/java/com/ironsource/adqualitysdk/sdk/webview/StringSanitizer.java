package com.ironsource.adqualitysdk.sdk.webview;

/** Cleans names and values read from the config: surrounding white space goes. */
public final class StringSanitizer {

    public static String sanitize(String text) {
        // Null stays null. trim removes leading and trailing chars up to and including space.
        return text == null ? null : text.trim();
    }
}
