// Stand-in for the outside ad SDK class com.vungle.ads.BaseAdListener (the ad service is not rebuilt).
package com.vungle.ads;

public class BaseAdListener {
}
