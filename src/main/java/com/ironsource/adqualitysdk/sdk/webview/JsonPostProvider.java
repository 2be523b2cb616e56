/*
 * Wraps a JSON body and an endpoint as a ResponseProvider whose fetch posts them through
 * HttpPoster, so the same request can be scheduled again.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class JsonPostProvider implements RequestManager.ResponseProvider {

    private JSONObject json;
    private String endpoint;

    JsonPostProvider(JSONObject json, String endpoint) {
        this.json = json;
        this.endpoint = endpoint;
    }

    @Override
    public final Payload fetch() {
        return HttpPoster.post(this.json, this.endpoint);
    }
}
