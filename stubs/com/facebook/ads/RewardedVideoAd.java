// Stand-in for the outside ad SDK class com.facebook.ads.RewardedVideoAd (the ad service is not rebuilt).
package com.facebook.ads;

public class RewardedVideoAd {
}
