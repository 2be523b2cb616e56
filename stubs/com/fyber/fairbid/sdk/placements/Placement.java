// Stand-in for the outside ad SDK class com.fyber.fairbid.sdk.placements.Placement (the ad service is not rebuilt).
package com.fyber.fairbid.sdk.placements;

public class Placement {
    public com.fyber.fairbid.internal.Constants.AdType getAdType() {
        return com.fyber.fairbid.internal.Constants.AdType.UNKNOWN;
    }

    public String getName() {
        return null;
    }
}
