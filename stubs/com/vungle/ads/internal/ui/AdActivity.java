// Stand-in for the outside ad SDK class com.vungle.ads.internal.ui.AdActivity (the ad service is not rebuilt).
package com.vungle.ads.internal.ui;

public class AdActivity {
}
