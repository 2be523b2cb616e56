// Stand-in for the outside ad SDK class com.fyber.fairbid.ads.Interstitial (the ad service is not rebuilt).
package com.fyber.fairbid.ads;

public class Interstitial {
    /**
     * Does nothing in this stub; FairBid keeps the listener for interstitial callbacks.
     */
    public static void setInterstitialListener(com.fyber.fairbid.ads.interstitial.InterstitialListener listener) {
    }
}
