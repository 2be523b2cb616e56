// Stand-in for the outside ad SDK class com.amazon.aps.ads.ApsAd (the ad service is not rebuilt).
package com.amazon.aps.ads;

public interface ApsAd {
    ApsAdRequest getApsAdRequest();

    String getBidInfo();

    String getPricePoint();

    String getSlotUuid();

    com.amazon.aps.ads.model.ApsAdFormat getApsAdFormat();

    ApsAdRequest getAdLoader();

    com.amazon.device.ads.DTBAdView getAdView();
}
