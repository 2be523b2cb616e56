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
    public final List<FriendlyObstruction> c = new ArrayList<>();
    /**
     * The ad view, held weakly.
     */
    public WeakReference<View> d = new WeakReference<>(null);
    /**
     * The publisher; null once finished.
     */
    public SessionPublisher e_3;
    /**
     * Started.
     */
    public boolean k;
    /**
     * Finished.
     */
    public boolean g_3;
    public final AdSessionConfiguration h;
    public final AdSessionContext i;
    public final String j = UUID.randomUUID().toString();

    public AdSessionImpl(AdSessionConfiguration configuration, AdSessionContext context) {
        Preconditions.a("AdSessionConfiguration is null", configuration);
        Preconditions.a("AdSessionContext is null", context);
        this.h = configuration;
        this.i = context;
        this.e_3 = context.f == AdSessionContextType.HTML ? new SessionPublisher(context.b) : SessionPublisher.ownPage(context.c);
        AdSessionRegistry.c.a.add(this);
    }

    /**
     * Starts the session: it becomes active, the shared observers start with the first active
     * session, and the page is told the device volume and the session's details.
     */
    @Override
    public void a() {
        if (k || g_3) {
            return;
        }
        k = true;
        AdSessionRegistry registry = AdSessionRegistry.c;
        SessionLifecycleManager lifecycle = SessionLifecycleManager.a();
        if (registry.b.isEmpty()) {
            lifecycle.b();
        }
        registry.b.add(this);
        SessionBridge.a(e_3.c(), "setDeviceVolume", lifecycle.a);
        try {
            JSONArray verifications = new JSONArray();
            for (VerificationScriptResource resource : i.d) {
                verifications.put(resource.a());
            }
            JSONObject details = h.a()
                    .put("sessionId", j)
                    .put("adSessionType", i.f.name())
                    .put("partnerName", i.a.a)
                    .put("partnerVersion", i.a.b)
                    .put("customReferenceData", i.e)
                    .put("verificationResources", verifications);
            SessionBridge.a(e_3.c(), "startSession", details);
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Adds a friendly obstruction once; does nothing after finish.
     */
    @Override
    public void a(View view, FriendlyObstructionPurpose purpose) {
        if (g_3) {
            return;
        }
        Preconditions.a("FriendlyObstruction is null", view);
        for (FriendlyObstruction obstruction : c) {
            if (obstruction.a.get() == view) {
                return;
            }
        }
        c.add(new FriendlyObstruction(view, purpose));
    }

    /**
     * Holds the ad view.
     */
    public void a(View adView) {
        d = new WeakReference<>(adView);
    }
}
