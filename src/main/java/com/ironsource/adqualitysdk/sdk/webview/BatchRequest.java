package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

import org.json.JSONObject;

/** The events that one batch sends again. */
final class BatchRequest {
    final List<JSONObject> events;

    BatchRequest(List<JSONObject> events) {
        // Kept as given: the same list the refresh sends as its batch.
        this.events = events;
    }
}
