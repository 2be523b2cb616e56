// Stand-in for the outside ad SDK class com.vungle.ads.BaseAd (the ad service is not rebuilt).
package com.vungle.ads;

public class BaseAd {
}
