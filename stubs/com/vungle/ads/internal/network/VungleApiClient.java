// Stand-in for the outside ad SDK class com.vungle.ads.internal.network.VungleApiClient (the ad service is not rebuilt).
package com.vungle.ads.internal.network;

public class VungleApiClient {
}
