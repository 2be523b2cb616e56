// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.model.Placement (the ad service is not rebuilt).
package com.ironsource.mediationsdk.model;

public class Placement {
    public String getPlacementName() {
        return null;
    }
}
