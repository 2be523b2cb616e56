// Stand-in for the outside ad SDK class com.verizon.ads.edition.BuildConfig (the ad service is not rebuilt).
package com.verizon.ads.edition;

public class BuildConfig {
}
