// Stand-in for the outside ad SDK class com.fyber.ads.internal.Offer (the ad service is not rebuilt).
package com.fyber.ads.internal;

public class Offer {
}
