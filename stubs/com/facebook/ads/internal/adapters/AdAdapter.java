// Stand-in for the outside ad SDK class com.facebook.ads.internal.adapters.AdAdapter (the ad service is not rebuilt).
package com.facebook.ads.internal.adapters;

public interface AdAdapter {
    com.facebook.ads.internal.protocol.AdPlacementType getPlacementType();
}
