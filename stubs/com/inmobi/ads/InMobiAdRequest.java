// Stand-in for the outside ad SDK class com.inmobi.ads.InMobiAdRequest (the ad service is not rebuilt).
package com.inmobi.ads;

public class InMobiAdRequest {
}
