package com.ironsource.adqualitysdk.sdk.webview;

final class RequestManager$1$3 implements NetworkListener {

    private RequestManager$1 outer;
    private Request request;
    private RequestManager.ResponseProvider provider;

    RequestManager$1$3(RequestManager$1 outer, Request request, RequestManager.ResponseProvider provider) {
        this.outer = outer;
        this.request = request;
        this.provider = provider;
    }

    @Override
    public final void onConnected() {
        this.outer.manager.networkWatcher.removeListener(this);
        this.outer.manager.scheduleRequest(this.request, this.provider);
    }
}
