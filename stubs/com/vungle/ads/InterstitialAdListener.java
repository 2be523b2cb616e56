// Stand-in for the outside ad SDK class com.vungle.ads.InterstitialAdListener (the ad service is not rebuilt).
package com.vungle.ads;

public interface InterstitialAdListener {
}
