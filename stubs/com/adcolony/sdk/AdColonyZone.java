// Stand-in for the outside ad SDK class com.adcolony.sdk.AdColonyZone (the ad service is not rebuilt).
package com.adcolony.sdk;

public class AdColonyZone {
    public boolean isRewarded() {
        return false;
    }
}
