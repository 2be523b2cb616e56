/*
 * Sends a session's playback events to its page through the session's publisher, each only after
 * checking that the session is started and not finished. Each event's data carries the device
 * volume last stored by SessionLifecycleManager, added by withDeviceVolume ahead of the event's
 * own value.
 */
package com.iab.omid.library.jungroup.adsession.media;

import com.iab.omid.library.jungroup.adsession.AdSession;
import com.iab.omid.library.jungroup.adsession.AdSessionImpl;
import com.iab.omid.library.jungroup.b.SessionLifecycleManager;
import com.iab.omid.library.jungroup.d.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The video playback events of a session, sent by the app; the named ones go straight through the
 * session's publisher.
 */
public final class MediaEvents {
    public final AdSessionImpl adSession;

    private MediaEvents(AdSessionImpl session) {
        this.adSession = session;
    }

    /**
     * The cast means an AdSession of any other subclass throws ClassCastException here, not when
     * an event is sent.
     */
    public static MediaEvents createMediaEvents(AdSession adSession) {
        Preconditions.checkNotNull("AdSession is null", adSession);
        return new MediaEvents((AdSessionImpl) adSession);
    }

    /**
     * Playback has started, at the player's volume (0 to 1).
     */
    public void start(float volume) {
        // The range is inclusive: 0 and 1 pass, while -0.1 or 1.01 throws before the session is
        // checked.
        if (volume < 0.0f || volume > 1.0f) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
        Preconditions.checkActive(adSession);
        // For example, volume 0.5 sends start with deviceVolume set to the stored device volume
        // and videoPlayerVolume 0.5.
        adSession.publisher.publishMediaEvent("start", withDeviceVolume(new JSONObject(), "videoPlayerVolume", volume));
    }

    /**
     * The user has clicked the ad.
     */
    public void click() {
        Preconditions.checkActive(adSession);
        adSession.publisher.publishMediaEvent("adUserInteraction",
                withDeviceVolume(new JSONObject(), "interactionType", "click"));
    }

    /**
     * The cast to Object picks put(String, Object), so the float is boxed rather than widened to
     * put(String, double); a JSONException, which org.json raises for a non-finite number, becomes
     * an IllegalStateException.
     */
    private static JSONObject withDeviceVolume(JSONObject data, String key, Object value) {
        try {
            return data.put("deviceVolume", (Object) SessionLifecycleManager.getInstance().deviceVolume)
                    .put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
