// Stand-in for the outside ad SDK class com.fyber.fairbid.mediation.abstr.CachedAd (the ad service is not rebuilt).
package com.fyber.fairbid.mediation.abstr;

public class CachedAd {
}
