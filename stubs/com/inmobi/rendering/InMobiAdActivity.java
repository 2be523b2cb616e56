// Stand-in for the outside ad SDK class com.inmobi.rendering.InMobiAdActivity (the ad service is not rebuilt).
package com.inmobi.rendering;

public class InMobiAdActivity {
}
