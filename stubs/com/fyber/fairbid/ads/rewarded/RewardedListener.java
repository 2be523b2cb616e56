// Stand-in for the outside ad SDK class com.fyber.fairbid.ads.rewarded.RewardedListener (the ad service is not rebuilt).
package com.fyber.fairbid.ads.rewarded;

public interface RewardedListener {
}
