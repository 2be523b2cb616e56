/*
 * Waits for connectivity for a NetworkWaiter. On its first onConnected it unregisters itself and
 * passes the same request and provider back to the manager's scheduleRequest.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class RescheduleRequestListener implements NetworkListener {

    private NetworkWaiter outer;
    private Request request;
    private RequestManager.ResponseProvider provider;

    RescheduleRequestListener(NetworkWaiter outer, Request request, RequestManager.ResponseProvider provider) {
        this.outer = outer;
        this.request = request;
        this.provider = provider;
    }

    @Override
    public final void onConnected() {
        // It removes itself first so that a later connection event cannot schedule the same
        // request a second time.
        this.outer.manager.networkWatcher.removeListener(this);
        this.outer.manager.scheduleRequest(this.request, this.provider);
    }
}
