// Stand-in for the outside ad SDK class com.fyber.fairbid.ads.interstitial.InterstitialListener (the ad service is not rebuilt).
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
