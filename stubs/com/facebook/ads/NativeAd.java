// Stand-in for the outside ad SDK class com.facebook.ads.NativeAd (the ad service is not rebuilt).
package com.facebook.ads;

public class NativeAd {
}
