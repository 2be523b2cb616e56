/*
 * Holds a stored record's id and JSON, both fixed at construction.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** A stored record: its id and its JSON. */
public class RecordSource {
    private final String id;
    private final JSONObject json;

    /**
     * Takes the JSON first, then the id.
     */
    public RecordSource(JSONObject json, String id) {
        this.id = id;
        this.json = json;
    }

    public String getId() {
        return id;
    }

    public JSONObject getJsonObject() {
        return json;
    }
}
