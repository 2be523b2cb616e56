// Stand-in for the outside ad SDK class com.facebook.ads.internal.DisplayAdController (the ad service is not rebuilt).
package com.facebook.ads.internal;

public class DisplayAdController {
}
