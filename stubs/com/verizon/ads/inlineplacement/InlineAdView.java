// Stand-in for the outside ad SDK class com.verizon.ads.inlineplacement.InlineAdView (the ad service is not rebuilt).
package com.verizon.ads.inlineplacement;

public interface InlineAdView {
    String getPlacementId();

    com.verizon.ads.AdSession getAdSession();

    interface InlineAdListener {
    }
}
