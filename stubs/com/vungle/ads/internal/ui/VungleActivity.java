// Stand-in for the outside ad SDK class com.vungle.ads.internal.ui.VungleActivity (the ad service is not rebuilt).
package com.vungle.ads.internal.ui;

public class VungleActivity {
}
