// Stand-in for the outside ad SDK class com.inmobi.ads.listeners.BannerAdEventListener (the ad service is not rebuilt).
package com.inmobi.ads.listeners;

public class BannerAdEventListener {
}
