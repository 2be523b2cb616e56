// Stand-in for the outside ad SDK class com.amazon.aps.ads.model.ApsAdType (the ad service is not rebuilt).
package com.amazon.aps.ads.model;

public class ApsAdType {
}
