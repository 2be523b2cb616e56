package com.ironsource.adqualitysdk.sdk.webview;

/** Types around the WebChromeClient that the SDK installs over a WebView's own. */
public final class ChromeClientEvents {
    /**
     * No instances; this class only groups nested types.
     */
    private ChromeClientEvents() {
    }

    /** A chrome client that holds the WebView's earlier one: {@link WebChromeClientWrapper}. */
    public interface ReferenceHolder {
    }
}
