// Stand-in for the outside ad SDK class com.facebook.ads.AudienceNetworkActivity (the ad service is not rebuilt).
package com.facebook.ads;

public class AudienceNetworkActivity {
}
