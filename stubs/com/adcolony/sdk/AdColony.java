// Stand-in for the outside ad SDK class com.adcolony.sdk.AdColony (the ad service is not rebuilt).
package com.adcolony.sdk;

public class AdColony {
    private static AdColonyRewardListener rewardListener;
    private static final AdColonyAppOptions appOptions = new AdColonyAppOptions();

    public static String getSDKVersion() {
        // Fixed here; AdColony reports its actual version.
        return "0.0.8";
    }

    public static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static AdColonyZone getZone(String zoneId) {
        return new AdColonyZone();
    }

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }
}
