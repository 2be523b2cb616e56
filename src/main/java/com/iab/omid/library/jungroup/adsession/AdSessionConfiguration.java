package com.iab.omid.library.jungroup.adsession;

import com.iab.omid.library.jungroup.d.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A session's configuration: the creative and impression types and who sends the impression and
 * the media events.
 */
public final class AdSessionConfiguration {
    public final CreativeType a;
    public final ImpressionType b;
    public final Owner c;
    public final Owner d;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                                   Owner mediaEventsOwner) {
        this.a = creativeType;
        this.b = impressionType;
        this.c = impressionOwner;
        this.d = mediaEventsOwner;
    }

    public static AdSessionConfiguration a(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                                           Owner mediaEventsOwner) {
        Preconditions.a("CreativeType is null", creativeType);
        Preconditions.a("ImpressionType is null", impressionType);
        Preconditions.a("Impression owner is null", impressionOwner);
        Preconditions.a("Media events owner is null", mediaEventsOwner);
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }

    JSONObject a() throws JSONException {
        return new JSONObject()
                .put("creativeType", a.name())
                .put("impressionType", b.name())
                .put("impressionOwner", c.name())
                .put("mediaEventsOwner", d.name());
    }
}
