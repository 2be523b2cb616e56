// Stand-in for the outside ad SDK class com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory (the ad service is not rebuilt).
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {
    public static DynamicLoader getDynamicLoader() {
        return null;
    }
}
