// Stand-in for the outside ad SDK class com.verizon.ads.support.VASPlacement (the ad service is not rebuilt).
package com.verizon.ads.support;

public interface VASPlacement {
    com.verizon.ads.CreativeInfo getCreativeInfo();
}
