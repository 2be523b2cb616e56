// Stand-in for the outside ad SDK class com.facebook.ads.internal.settings.AdSdkVersion (the ad service is not rebuilt).
package com.facebook.ads.internal.settings;

public class AdSdkVersion {
    /**
     * A fixed string in this stub; in the SDK it holds the SDK's version.
     */
    public static final String VERSION = "0.0.3";
}
