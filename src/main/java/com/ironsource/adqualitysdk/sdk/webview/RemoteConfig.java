package com.ironsource.adqualitysdk.sdk.webview;

import java.util.ArrayList;
import java.util.List;

/**
 * How the SDK finds a WebView's clients: through the getters (API 26 and up) where they are enabled,
 * else by a search of the WebView's fields, limited to the named fields (all when none are named)
 * and to the given depth.
 */
public final class RemoteConfig {
    private boolean webViewClientGetterEnabled = true;
    private boolean webChromeClientGetterEnabled = true;
    private List<String> webViewFieldNames = new ArrayList<>();
    /**
     * By default, the field search goes two levels deep from the WebView and one level deep in
     * nested objects.
     */
    private int webViewSearchDepth = 2;
    private List<String> nestedFieldNames = new ArrayList<>();
    private int nestedSearchDepth = 1;

    public boolean isWebViewClientGetterEnabled() {
        return webViewClientGetterEnabled;
    }

    public boolean isWebChromeClientGetterEnabled() {
        return webChromeClientGetterEnabled;
    }

    /**
     * The getters return the live lists, not copies, so changes made through them change this
     * config.
     */
    public List<String> getWebViewFieldNames() {
        return webViewFieldNames;
    }

    public int getWebViewSearchDepth() {
        return webViewSearchDepth;
    }

    public List<String> getNestedFieldNames() {
        return nestedFieldNames;
    }

    public int getNestedSearchDepth() {
        return nestedSearchDepth;
    }
}
