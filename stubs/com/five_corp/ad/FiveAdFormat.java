// Stand-in for the outside ad SDK class com.five_corp.ad.FiveAdFormat (the ad service is not rebuilt).
package com.five_corp.ad;

public class FiveAdFormat {
}
