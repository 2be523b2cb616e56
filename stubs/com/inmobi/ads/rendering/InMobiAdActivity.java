// Stand-in for the outside ad SDK class com.inmobi.ads.rendering.InMobiAdActivity (the ad service is not rebuilt).
package com.inmobi.ads.rendering;

public class InMobiAdActivity {
}
