// Stand-in for the outside ad SDK class com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter (the ad service is not rebuilt).
package com.verizon.ads.interstitialvastadapter;

public interface InterstitialVASTAdapter {
    com.verizon.ads.AdContent getAdContent();
}
