// Stand-in for the outside ad SDK class com.vungle.ads.internal.AdInternal (the ad service is not rebuilt).
package com.vungle.ads.internal;

public class AdInternal {
}
