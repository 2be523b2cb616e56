// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.ISBannerSize (the ad service is not rebuilt).
package com.ironsource.mediationsdk;

public class ISBannerSize {
}
