package com.ironsource.adqualitysdk.sdk.webview;

/** Hears when the {@link NetworkWatcher} sees the device come online. */
public interface NetworkListener {
    /**
     * Can be called again on every later broadcast that finds the device online.
     */
    void onConnected();
}
