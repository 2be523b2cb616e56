// Stand-in for the outside ad SDK class com.vungle.ads.internal.ui.VungleWebClient (the ad service is not rebuilt).
package com.vungle.ads.internal.ui;

public class VungleWebClient {
}
