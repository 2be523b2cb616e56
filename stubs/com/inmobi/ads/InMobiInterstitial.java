// Stand-in for the outside ad SDK class com.inmobi.ads.InMobiInterstitial (the ad service is not rebuilt).
package com.inmobi.ads;

public class InMobiInterstitial {
}
