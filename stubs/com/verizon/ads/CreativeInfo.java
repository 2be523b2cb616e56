// Stand-in for the outside ad SDK class com.verizon.ads.CreativeInfo (the ad service is not rebuilt).
package com.verizon.ads;

public interface CreativeInfo {
    String getCreativeId();

    String getDemandSource();
}
