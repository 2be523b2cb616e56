/*
 * Holds a handler, a JSON payload and three objects so that a page event with an argument can be
 * delivered later. execute forwards all of them to the handler's sendPageEventWithArg in the order
 * payload, caller, argument, host.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class PageEventWithArgTask extends Task {
    private Object callerObj;
    private Object argumentObj;
    private Object hostObj;
    private JSONObject payload;
    private WebViewEventHandler callback;

    PageEventWithArgTask(WebViewEventHandler callback, JSONObject payload, Object callerObj, Object argumentObj, Object hostObj) {
        this.callback = callback;
        this.payload = payload;
        this.callerObj = callerObj;
        this.argumentObj = argumentObj;
        this.hostObj = hostObj;
    }

    @Override
    public final void execute() {
        this.callback.sendPageEventWithArg(this.payload, this.callerObj, this.argumentObj, this.hostObj);
    }
}
