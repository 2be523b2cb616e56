package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** An ad event as scripts and ad tasks read it: its JSON, and the id, type, name and label in it. */
public final class AdEvent {
    /**
     * The JSON is held as passed, not copied, so later changes to that object show through every
     * getter.
     */
    private final JSONObject json;

    public AdEvent(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    /**
     * Each getter gives null, not an empty string, when its key is absent.
     */
    public String getId() {
        return json.optString(JsonKeys.ID, null);
    }

    public String getType() {
        return json.optString(JsonKeys.TYPE, null);
    }

    public String getName() {
        return json.optString(JsonKeys.NAME, null);
    }

    public String getLabel() {
        return json.optString(JsonKeys.LABEL, null);
    }
}
