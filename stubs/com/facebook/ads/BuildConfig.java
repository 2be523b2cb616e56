// Stand-in for the outside ad SDK class com.facebook.ads.BuildConfig (the ad service is not rebuilt).
package com.facebook.ads;

public class BuildConfig {
}
