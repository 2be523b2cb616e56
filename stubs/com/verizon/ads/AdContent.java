// Stand-in for the outside ad SDK class com.verizon.ads.AdContent (the ad service is not rebuilt).
package com.verizon.ads;

public interface AdContent {
    String getContent();

    java.util.Map<String, Object> getMetadata();
}
