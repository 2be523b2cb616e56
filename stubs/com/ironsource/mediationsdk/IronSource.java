// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.IronSource (the ad service is not rebuilt).
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class IronSource {
    /**
     * Does nothing in this stub; IronSource registers the listener for impression callbacks.
     */
    public static void addImpressionDataListener(ImpressionDataListener listener) {
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
    }
}
