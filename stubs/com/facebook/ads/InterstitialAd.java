// Stand-in for the outside ad SDK class com.facebook.ads.InterstitialAd (the ad service is not rebuilt).
package com.facebook.ads;

public class InterstitialAd {
    /**
     * Drops the listener in this stub; the Facebook SDK keeps it for ad callbacks.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }
}
