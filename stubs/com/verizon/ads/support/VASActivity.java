// Stand-in for the outside ad SDK class com.verizon.ads.support.VASActivity (the ad service is not rebuilt).
package com.verizon.ads.support;

public class VASActivity {
    public static class VASActivityConfig {
    }
}
