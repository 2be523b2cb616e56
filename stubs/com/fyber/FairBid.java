// Stand-in for the outside ad SDK class com.fyber.FairBid (the ad service is not rebuilt).
package com.fyber;

public class FairBid {
    public static boolean assertStarted() {
        return false;
    }

    public static class AdsConfig {
        public String appId;
        public String store;
    }
}
