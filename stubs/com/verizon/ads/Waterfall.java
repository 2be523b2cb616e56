// Stand-in for the outside ad SDK class com.verizon.ads.Waterfall (the ad service is not rebuilt).
package com.verizon.ads;

public class Waterfall {
}
