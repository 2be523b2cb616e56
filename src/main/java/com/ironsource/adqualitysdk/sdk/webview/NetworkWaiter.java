package com.ironsource.adqualitysdk.sdk.webview;

/** The {@link RequestManager}'s side of {@link SdkUtils#schedule}: makes requests wait for the network. */
final class NetworkWaiter {
    final RequestManager manager;

    NetworkWaiter(RequestManager manager) {
        this.manager = manager;
    }

    /** Schedules the request again once the device is online. */
    void waitForNetwork(Request request, RequestManager.ResponseProvider provider) {
        // Each call adds a new listener. The watcher registers its receiver only on the first.
        manager.networkWatcher.addListener(new RescheduleRequestListener(this, request, provider));
    }
}
