// Stand-in for the outside ad SDK class com.vungle.ads.VungleAds (the ad service is not rebuilt).
package com.vungle.ads;

public class VungleAds {
}
