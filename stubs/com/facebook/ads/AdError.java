// Stand-in for the outside ad SDK class com.facebook.ads.AdError (the ad service is not rebuilt).
package com.facebook.ads;

public class AdError {
}
