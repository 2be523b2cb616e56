// Stand-in for the outside ad SDK class com.facebook.ads.internal.dynamicloading.DynamicLoader (the ad service is not rebuilt).
package com.facebook.ads.internal.dynamicloading;

public interface DynamicLoader {
}
