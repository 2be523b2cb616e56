// Stand-in for the outside ad SDK class com.adcolony.sdk.AdColonyReward (the ad service is not rebuilt).
package com.adcolony.sdk;

public class AdColonyReward {
    public int getRewardAmount() {
        return 0;
    }

    public String getRewardName() {
        return null;
    }

    public String getZoneID() {
        return null;
    }

    public boolean success() {
        return false;
    }
}
