/*
 * Records which creative and impression types a session uses and whether native code, JavaScript
 * or no one owns the impression and the media events. The factory rejects nulls, so toJson never
 * meets one; AdSessionImpl.start takes that JSON, adds the session's id, type, partner, custom
 * data and verification list, and sends it with startSession.
 */
package com.iab.omid.library.jungroup.adsession;

import com.iab.omid.library.jungroup.d.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A session's configuration: the creative and impression types and who sends the impression and
 * the media events.
 */
public final class AdSessionConfiguration {
    public final CreativeType creativeType;
    public final ImpressionType impressionType;
    public final Owner impressionOwner;
    public final Owner mediaEventsOwner;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                                   Owner mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    /**
     * The checks run in argument order, so when several arguments are null the
     * IllegalArgumentException names the first, the creative type.
     */
    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
            ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner) {
        Preconditions.checkNotNull("CreativeType is null", creativeType);
        Preconditions.checkNotNull("ImpressionType is null", impressionType);
        Preconditions.checkNotNull("Impression owner is null", impressionOwner);
        Preconditions.checkNotNull("Media events owner is null", mediaEventsOwner);
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }

    /**
     * Each value goes in as its constant name, so CreativeType.VIDEO becomes the string VIDEO.
     */
    JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("creativeType", creativeType.name())
                .put("impressionType", impressionType.name())
                .put("impressionOwner", impressionOwner.name())
                .put("mediaEventsOwner", mediaEventsOwner.name());
    }
}
