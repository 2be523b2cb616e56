package com.iab.omid.library.jungroup.adsession.media;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video ad's VAST properties sent with its load event: whether it can be skipped, and after how
 * many seconds.
 */
public final class VastProperties {
    private final boolean a;
    private final Float b;

    public VastProperties(boolean skippable, Float skipOffset) {
        this.a = skippable;
        this.b = skipOffset;
    }

    public JSONObject a() {
        try {
            return new JSONObject().put("skippable", a).put("skipOffset", b);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
