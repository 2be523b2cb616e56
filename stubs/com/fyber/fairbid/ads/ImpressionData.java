// Stand-in for the outside ad SDK class com.fyber.fairbid.ads.ImpressionData (the ad service is not rebuilt).
package com.fyber.fairbid.ads;

public interface ImpressionData {
    PlacementType getPlacementType();

    String getRenderingSdk();

    String getRenderingSdkVersion();

    String getDemandSource();

    String getVariantId();

    double getNetPayout();

    String getCreativeId();

    String getAdvertiserDomain();

    String getCampaignId();
}
