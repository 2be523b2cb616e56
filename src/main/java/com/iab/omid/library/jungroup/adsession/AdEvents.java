package com.iab.omid.library.jungroup.adsession;

import com.iab.omid.library.jungroup.adsession.media.VastProperties;
import com.iab.omid.library.jungroup.b.f;
import com.iab.omid.library.jungroup.d.d;

/**
 * The ad's load and impression events, sent by the app for its session.
 */
public final class AdEvents {
    private final AdSessionImpl a;

    private AdEvents(AdSessionImpl session) {
        this.a = session;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        d.a("AdSession is null", adSession);
        return new AdEvents((AdSessionImpl) adSession);
    }

    /**
     * The ad has loaded, with its VAST properties.
     */
    public void loaded(VastProperties vastProperties) {
        d.a("VastProperties is null", vastProperties);
        d.a(a);
        f.a(a.e_3.c(), "publishLoadedEvent", vastProperties.a());
    }

    /**
     * The ad's impression has happened.
     */
    public void a() {
        d.a(a);
        f.a(a.e_3.c(), "publishImpressionEvent");
    }
}
