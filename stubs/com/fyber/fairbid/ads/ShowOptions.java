// Stand-in for the outside ad SDK class com.fyber.fairbid.ads.ShowOptions (the ad service is not rebuilt).
package com.fyber.fairbid.ads;

public class ShowOptions {
}
