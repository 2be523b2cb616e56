// Stand-in for the outside ad SDK class com.facebook.ads.RewardedVideoAdListener (the ad service is not rebuilt).
package com.facebook.ads;

public class RewardedVideoAdListener {
}
