// Stand-in for the outside ad SDK class com.amazon.device.ads.DTBAdResponse (the ad service is not rebuilt).
package com.amazon.device.ads;

public interface DTBAdResponse {
    String getBidId();

    String getCrid();

    String getImpressionUrl();

    java.util.HashMap<String, Object> getRenderingMap();

    android.os.Bundle getRenderingBundle();

    java.util.Map<String, String> getDefaultVideoAdsRequestCustomParams();

    java.util.List<DTBAdSize> getDTBAds();

    String getPricePoints(DTBAdSize size);
}
