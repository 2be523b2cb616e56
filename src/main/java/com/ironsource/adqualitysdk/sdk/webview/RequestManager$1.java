package com.ironsource.adqualitysdk.sdk.webview;

/** The {@link RequestManager}'s side of {@link SdkUtils#schedule}: makes requests wait for the network. */
final class RequestManager$1 {
    final RequestManager manager;

    RequestManager$1(RequestManager manager) {
        this.manager = manager;
    }

    /** Schedules the request again once the device is online. */
    void waitForNetwork(Request request, RequestManager.ResponseProvider provider) {
        manager.networkWatcher.addListener(new RequestManager$1$3(this, request, provider));
    }
}
