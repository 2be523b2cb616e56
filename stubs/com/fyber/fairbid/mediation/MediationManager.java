// Stand-in for the outside ad SDK class com.fyber.fairbid.mediation.MediationManager (the ad service is not rebuilt).
package com.fyber.fairbid.mediation;

public class MediationManager {
    public static final Companion Companion = new Companion();
    private static final MediationManager instance = new MediationManager();

    public static final class Companion {
        public MediationManager getInstance() {
            return instance;
        }
    }

    public com.fyber.fairbid.sdk.placements.PlacementsHandler getPlacementsHandler() {
        return null;
    }
}
