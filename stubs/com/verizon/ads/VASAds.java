// Stand-in for the outside ad SDK class com.verizon.ads.VASAds (the ad service is not rebuilt).
package com.verizon.ads;

public class VASAds {
    public static String getSiteId() {
        return null;
    }
}
