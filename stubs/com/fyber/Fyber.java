// Stand-in for the outside ad SDK class com.fyber.Fyber (the ad service is not rebuilt).
package com.fyber;

public class Fyber {
    /**
     * A fixed string in this stub; in the SDK it holds the SDK's version.
     */
    public static final String RELEASE_VERSION_STRING = "0.0.2";
}
