package com.iab.omid.library.jungroup.adsession;

import android.view.View;

import com.iab.omid.library.jungroup.b.AdSessionRegistry;
import com.iab.omid.library.jungroup.b.SessionBridge;
import com.iab.omid.library.jungroup.b.SessionLifecycleManager;
import com.iab.omid.library.jungroup.d.Preconditions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * An ad session: its configuration and context, the ad view, the friendly obstructions and the
 * publisher of its events. It is registered when created, active from start to finish.
 */
public final class AdSessionImpl extends AdSession {
    /**
     * The friendly obstructions.
     */
    public final List<FriendlyObstruction> friendlyObstructions = new ArrayList<>();
    /**
     * The ad view, held weakly.
     */
    public WeakReference<View> adViewRef = new WeakReference<>(null);
    /**
     * The publisher; null once finished.
     */
    public SessionPublisher publisher;
    /**
     * Started.
     */
    public boolean started;
    /**
     * Finished.
     */
    public boolean finished;
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    /**
     * A random UUID per session, sent to the page on start.
     */
    public final String sessionId = UUID.randomUUID().toString();

    public AdSessionImpl(AdSessionConfiguration configuration, AdSessionContext context) {
        Preconditions.checkNotNull("AdSessionConfiguration is null", configuration);
        Preconditions.checkNotNull("AdSessionContext is null", context);
        this.configuration = configuration;
        this.context = context;
        // HTML sessions publish to the ad's page; any other type gets a page of its own.
        this.publisher = context.adSessionContextType == AdSessionContextType.HTML
                ? new SessionPublisher(context.webView) : SessionPublisher.ownPage(context.omidJsScriptContent);
        // Registered on creation, even if the session is never started.
        AdSessionRegistry.INSTANCE.adSessions.add(this);
    }

    /**
     * Starts the session: it becomes active, the shared observers start with the first active
     * session, and the page is told the device volume and the session's details.
     */
    @Override
    public void start() {
        // Start runs at most once, and never after finish.
        if (started || finished) {
            return;
        }
        started = true;
        AdSessionRegistry registry = AdSessionRegistry.INSTANCE;
        SessionLifecycleManager lifecycle = SessionLifecycleManager.getInstance();
        // Checked before this session is added, so observing starts only with the first active
        // session.
        if (registry.activeAdSessions.isEmpty()) {
            lifecycle.startObserving();
        }
        registry.activeAdSessions.add(this);
        // The page learns the current device volume before the session details.
        SessionBridge.call(publisher.getWebView(), "setDeviceVolume", lifecycle.deviceVolume);
        try {
            JSONArray verifications = new JSONArray();
            for (VerificationScriptResource resource : context.verificationScriptResources) {
                verifications.put(resource.toJson());
            }
            // Configuration keys plus the session's own; a null customReferenceData leaves its key
            // out.
            JSONObject details = configuration.toJson()
                    .put("sessionId", sessionId)
                    .put("adSessionType", context.adSessionContextType.name())
                    .put("partnerName", context.partner.name)
                    .put("partnerVersion", context.partner.version)
                    .put("customReferenceData", context.customReferenceData)
                    .put("verificationResources", verifications);
            SessionBridge.call(publisher.getWebView(), "startSession", details);
        } catch (JSONException ex) {
            // JSON errors surface unchecked; started is already true, so calling start again does
            // nothing.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Adds a friendly obstruction once; does nothing after finish.
     */
    @Override
    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        if (finished) {
            return;
        }
        Preconditions.checkNotNull("FriendlyObstruction is null", view);
        // Compared by identity; an obstruction whose view has been collected no longer matches.
        for (FriendlyObstruction obstruction : friendlyObstructions) {
            if (obstruction.viewRef.get() == view) {
                return;
            }
        }
        friendlyObstructions.add(new FriendlyObstruction(view, purpose));
    }

    /**
     * Holds the ad view.
     */
    public void setAdView(View adView) {
        // Held weakly so the session does not keep the view alive.
        adViewRef = new WeakReference<>(adView);
    }
}
