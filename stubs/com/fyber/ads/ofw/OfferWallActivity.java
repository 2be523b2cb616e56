// Stand-in for the outside ad SDK class com.fyber.ads.ofw.OfferWallActivity (the ad service is not rebuilt).
package com.fyber.ads.ofw;

public class OfferWallActivity {
}
