/*
 * Wraps an ad server's headers and body. Header lookups must use lower-case names, because the
 * constructor lower-cases every key.
 */
package com.fyber.inneractive.sdk.network;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** An ad server's response: its headers, held under lower-case names, and its content. */
public class AdResponse {
    private final Map<String, String> headers = new HashMap<>();
    private final String content;

    public AdResponse(Map<String, String> headers, String content) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Locale.US keeps the lower-casing independent of the device language. Keys that
            // differ only in case collapse to one entry, and whichever is iterated last wins.
            this.headers.put(header.getKey().toLowerCase(Locale.US), header.getValue());
        }
        this.content = content;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Object getContent() {
        return content;
    }
}
