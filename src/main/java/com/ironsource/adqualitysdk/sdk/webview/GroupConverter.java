package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** A config section's group: settings read from a JSON object. */
final class GroupConverter implements JsonConverter.Converter<AdSettings> {

    @Override
    public AdSettings convert(Object value) {
        // The value must be a JSONObject; any other type throws ClassCastException.
        return new AdSettings((JSONObject) value);
    }
}
