// Stand-in for the outside ad SDK class com.verizon.ads.vastcontroller.VASTVideoView (the ad service is not rebuilt).
package com.verizon.ads.vastcontroller;

public class VASTVideoView {
}
