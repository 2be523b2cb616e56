// Stand-in for the outside ad SDK class com.amazon.aps.ads.Aps (the ad service is not rebuilt).
package com.amazon.aps.ads;

public class Aps {
}
