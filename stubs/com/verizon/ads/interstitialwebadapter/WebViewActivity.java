// Stand-in for the outside ad SDK class com.verizon.ads.interstitialwebadapter.WebViewActivity (the ad service is not rebuilt).
package com.verizon.ads.interstitialwebadapter;

public class WebViewActivity {
}
