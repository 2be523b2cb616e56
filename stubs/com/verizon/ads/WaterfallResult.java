// Stand-in for the outside ad SDK class com.verizon.ads.WaterfallResult (the ad service is not rebuilt).
package com.verizon.ads;

public class WaterfallResult {
}
