// Stand-in for the outside ad SDK class com.verizon.ads.interstitialplacement.InterstitialAdAdapter (the ad service is not rebuilt).
package com.verizon.ads.interstitialplacement;

public interface InterstitialAdAdapter {
    interface InterstitialAdAdapterListener {
    }
}
