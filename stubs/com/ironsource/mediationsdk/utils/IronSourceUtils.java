// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.utils.IronSourceUtils (the ad service is not rebuilt).
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() {
        // A fixed string in this stub; IronSource returns its own SDK version.
        return "0.0.4";
    }
}
