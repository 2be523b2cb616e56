// Stand-in for the outside ad SDK class com.amazon.device.ads.DTBRenderer (the ad service is not rebuilt).
package com.amazon.device.ads;

public class DTBRenderer {
}
