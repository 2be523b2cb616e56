package com.iab.omid.library.jungroup.adsession.media;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video ad's VAST properties sent with its load event: whether it can be skipped, and after how
 * many seconds.
 */
public final class VastProperties {
    private final boolean skippable;
    /**
     * Null when no offset is given; put then leaves skipOffset out of the JSON.
     */
    private final Float skipOffset;

    public VastProperties(boolean skippable, Float skipOffset) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("skippable", skippable).put("skipOffset", skipOffset);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
