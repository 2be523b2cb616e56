// Stand-in for the outside ad SDK class com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter (the ad service is not rebuilt).
package com.verizon.ads.interstitialwebadapter;

public interface InterstitialWebAdapter {
    com.verizon.ads.AdContent getAdContent();
}
