// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.sdk.BannerSmashListener (the ad service is not rebuilt).
package com.ironsource.mediationsdk.sdk;

public class BannerSmashListener {
}
