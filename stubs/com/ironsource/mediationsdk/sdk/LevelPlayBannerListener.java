// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.sdk.LevelPlayBannerListener (the ad service is not rebuilt).
package com.ironsource.mediationsdk.sdk;

public class LevelPlayBannerListener {
}
