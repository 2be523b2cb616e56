// Stand-in for the outside ad SDK class com.verizon.ads.interstitialplacement.InterstitialAd (the ad service is not rebuilt).
package com.verizon.ads.interstitialplacement;

public interface InterstitialAd {
    String getPlacementId();

    com.verizon.ads.AdSession getAdSession();

    interface InterstitialAdListener {
    }
}
