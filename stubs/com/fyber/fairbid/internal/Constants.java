// Stand-in for the outside ad SDK class com.fyber.fairbid.internal.Constants (the ad service is not rebuilt).
package com.fyber.fairbid.internal;

public class Constants {
    public enum AdType {
        UNKNOWN, BANNER, INTERSTITIAL, REWARDED;

        public com.fyber.fairbid.ads.PlacementType getPlacementType() {
            return null;
        }
    }
}
