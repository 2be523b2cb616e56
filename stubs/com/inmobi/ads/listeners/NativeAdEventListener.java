// Stand-in for the outside ad SDK class com.inmobi.ads.listeners.NativeAdEventListener (the ad service is not rebuilt).
package com.inmobi.ads.listeners;

public class NativeAdEventListener {
}
