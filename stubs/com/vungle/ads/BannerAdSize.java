// Stand-in for the outside ad SDK class com.vungle.ads.BannerAdSize (the ad service is not rebuilt).
package com.vungle.ads;

public class BannerAdSize {
}
