// Stand-in for the outside ad SDK class com.five_corp.ad.FiveAdConfig (the ad service is not rebuilt).
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
