// Stand-in for the outside ad SDK class com.five_corp.ad.FiveAdCustomLayout (the ad service is not rebuilt).
package com.five_corp.ad;

public class FiveAdCustomLayout {
    public String getAdvertiserName() {
        return null;
    }
}
