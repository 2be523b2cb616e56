// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.IronSourceBannerLayout (the ad service is not rebuilt).
package com.ironsource.mediationsdk;

public class IronSourceBannerLayout {
    public String getPlacementName() {
        return null;
    }
}
