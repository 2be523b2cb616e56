// Stand-in for the outside ad SDK class com.amazon.aps.ads.activity.ApsInterstitialActivity (the ad service is not rebuilt).
package com.amazon.aps.ads.activity;

public class ApsInterstitialActivity {
}
