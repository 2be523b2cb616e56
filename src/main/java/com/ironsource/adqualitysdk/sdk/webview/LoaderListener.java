package com.ironsource.adqualitysdk.sdk.webview;

/** Hears when the {@link Loader} becomes ready. */
public interface LoaderListener {
    void onLoaded();
}
