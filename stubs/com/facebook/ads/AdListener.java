// Stand-in for the outside ad SDK class com.facebook.ads.AdListener (the ad service is not rebuilt).
package com.facebook.ads;

public interface AdListener {
}
