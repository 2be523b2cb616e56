// Stand-in for the outside ad SDK class com.fyber.fairbid.ads.PlacementType (the ad service is not rebuilt).
package com.fyber.fairbid.ads;

public class PlacementType {
}
