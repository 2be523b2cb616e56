// Stand-in for the outside ad SDK class com.vungle.ads.BuildConfig (the ad service is not rebuilt).
package com.vungle.ads;

public class BuildConfig {
}
