package com.iab.omid.library.jungroup.adsession;

import com.iab.omid.library.jungroup.adsession.media.VastProperties;
import com.iab.omid.library.jungroup.b.SessionBridge;
import com.iab.omid.library.jungroup.d.Preconditions;

/**
 * The ad's load and impression events, sent by the app for its session.
 */
public final class AdEvents {
    private final AdSessionImpl adSession;

    private AdEvents(AdSessionImpl session) {
        this.adSession = session;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        // A null session throws; a non-null one must be an AdSessionImpl, or the cast throws
        // ClassCastException.
        Preconditions.checkNotNull("AdSession is null", adSession);
        return new AdEvents((AdSessionImpl) adSession);
    }

    /**
     * The ad has loaded, with its VAST properties.
     */
    public void loaded(VastProperties vastProperties) {
        Preconditions.checkNotNull("VastProperties is null", vastProperties);
        Preconditions.checkActive(adSession);
        // The properties go to the page as a JSON object.
        SessionBridge.call(adSession.publisher.getWebView(), "publishLoadedEvent", vastProperties.toJson());
    }

    /**
     * The ad's impression has happened.
     */
    public void impressionOccurred() {
        // The session must pass Preconditions.checkActive before the event is sent.
        Preconditions.checkActive(adSession);
        SessionBridge.call(adSession.publisher.getWebView(), "publishImpressionEvent");
    }
}
