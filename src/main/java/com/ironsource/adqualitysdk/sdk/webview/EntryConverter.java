package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** A config section's entry: ad info read from a JSON object. */
final class EntryConverter implements JsonConverter.Converter<AdEntry> {

    @Override
    public AdEntry convert(Object value) {
        // The value must be a JSONObject; any other type throws ClassCastException.
        return new AdEntry((JSONObject) value);
    }
}
