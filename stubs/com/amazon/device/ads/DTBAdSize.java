// Stand-in for the outside ad SDK class com.amazon.device.ads.DTBAdSize (the ad service is not rebuilt).
package com.amazon.device.ads;

public interface DTBAdSize {
    String getSlotUUID();

    AdType getDTBAdType();

    org.json.JSONObject getPubSettings();

    boolean isInterstitialAd();
}
