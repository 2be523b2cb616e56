// Stand-in for the outside ad SDK class com.amazon.device.ads.DTBFetchFactory (the ad service is not rebuilt).
package com.amazon.device.ads;

public class DTBFetchFactory {
    private static final DTBFetchFactory instance = new DTBFetchFactory();

    public static DTBFetchFactory getInstance() {
        return instance;
    }
}
