package com.fyber.inneractive.sdk.network;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** An ad server's response: its headers, held under lower-case names, and its content. */
public class n {
    private final Map<String, String> headers = new HashMap<>();
    private final String content;

    public n(Map<String, String> headers, String content) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            this.headers.put(header.getKey().toLowerCase(Locale.US), header.getValue());
        }
        this.content = content;
    }

    public Map<String, String> t() {
        return headers;
    }

    public Object e() {
        return content;
    }
}
