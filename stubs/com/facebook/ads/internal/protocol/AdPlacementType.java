// Stand-in for the outside ad SDK class com.facebook.ads.internal.protocol.AdPlacementType (the ad service is not rebuilt).
package com.facebook.ads.internal.protocol;

public class AdPlacementType {
}
