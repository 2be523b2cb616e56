// Stand-in for the outside ad SDK class com.adcolony.sdk.AdColonyInterstitialActivity (the ad service is not rebuilt).
package com.adcolony.sdk;

public class AdColonyInterstitialActivity {
}
