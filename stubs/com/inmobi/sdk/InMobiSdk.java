// Stand-in for the outside ad SDK class com.inmobi.sdk.InMobiSdk (the ad service is not rebuilt).
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        // A fixed string in this stub; the InMobi SDK returns its own version.
        return "0.0.5";
    }
}
