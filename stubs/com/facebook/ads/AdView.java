// Stand-in for the outside ad SDK class com.facebook.ads.AdView (the ad service is not rebuilt).
package com.facebook.ads;

public class AdView {
    /**
     * Always null in this stub; the Facebook SDK gives the view's placement ID.
     */
    public String getPlacementId() {
        return null;
    }

    public void setAdListener(AdListener listener) {
    }
}
