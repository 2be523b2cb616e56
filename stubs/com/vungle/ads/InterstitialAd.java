// Stand-in for the outside ad SDK class com.vungle.ads.InterstitialAd (the ad service is not rebuilt).
package com.vungle.ads;

public class InterstitialAd {
}
