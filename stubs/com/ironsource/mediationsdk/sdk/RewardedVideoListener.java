// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.sdk.RewardedVideoListener (the ad service is not rebuilt).
package com.ironsource.mediationsdk.sdk;

public class RewardedVideoListener {
}
