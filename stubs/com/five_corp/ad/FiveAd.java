// Stand-in for the outside ad SDK class com.five_corp.ad.FiveAd (the ad service is not rebuilt).
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd singleton = new FiveAd();

    public static String getSdkSemanticVersion() {
        // A fixed string in this stub; the SDK returns its own version.
        return "0.0.6";
    }

    public static FiveAd getSingleton() {
        return singleton;
    }
}
