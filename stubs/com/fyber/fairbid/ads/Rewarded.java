// Stand-in for the outside ad SDK class com.fyber.fairbid.ads.Rewarded (the ad service is not rebuilt).
package com.fyber.fairbid.ads;

public class Rewarded {
    /**
     * Does nothing in this stub; FairBid keeps the listener for rewarded callbacks.
     */
    public static void setRewardedListener(com.fyber.fairbid.ads.rewarded.RewardedListener listener) {
    }
}
