// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo (the ad service is not rebuilt).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
