// Stand-in for the outside ad SDK class com.adcolony.sdk.AdColonyInterstitial (the ad service is not rebuilt).
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private AdColonyInterstitialListener listener;

    public AdColonyInterstitialListener getListener() {
        return listener;
    }

    public void setListener(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public String getZoneID() {
        return null;
    }
}
