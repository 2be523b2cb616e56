package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** A config section's entry: ad info read from a JSON object. */
final class DkClosure5 implements JsonConverter.Converter<AdInfo2> {

    @Override
    public AdInfo2 convert(Object value) {
        return new AdInfo2((JSONObject) value);
    }
}
