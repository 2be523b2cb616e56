// Stand-in for the outside ad SDK class com.verizon.ads.interstitialvastadapter.VASTActivity (the ad service is not rebuilt).
package com.verizon.ads.interstitialvastadapter;

public class VASTActivity {
}
