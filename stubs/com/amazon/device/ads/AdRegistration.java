// Stand-in for the outside ad SDK class com.amazon.device.ads.AdRegistration (the ad service is not rebuilt).
package com.amazon.device.ads;

public class AdRegistration {
    public static String getVersion() {
        // Fixed here; the real SDK reports its version.
        return "0.0.7";
    }

    public static String getAppKey() {
        return null;
    }
}
