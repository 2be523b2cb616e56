// Stand-in for the outside ad SDK class com.vungle.ads.internal.model.Placement (the ad service is not rebuilt).
package com.vungle.ads.internal.model;

public class Placement {
    public String getReferenceId() {
        return null;
    }

    /**
     * Always false here; the real class reads it from placement data.
     */
    public boolean isRewardedVideo() {
        return false;
    }
}
