package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.WebView;

/** A WebView that the SDK keeps for scripts, under a name: it can reload and destroy the view. */
public class WebViewHolder {
    private final WebView view;
    private final String name;
    private final boolean primary;

    WebViewHolder(WebView view, String name, boolean primary) {
        this.view = view;
        this.name = name;
        this.primary = primary;
    }

    public static WebViewHolder create(WebView view, String name, boolean primary) {
        return new WebViewHolder(view, name, primary);
    }

    public WebView getView() {
        return view;
    }

    public void reload() {
        view.reload();
    }

    public void destroy() {
        view.destroy();
    }
}
