package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.WebViewClient;

/** A client installed over a WebView's own client, which it hands every event on to. */
public interface ClientEventSink {
    /** The client the WebView had before, or null. */
    WebViewClient getWrappedClient();
}
