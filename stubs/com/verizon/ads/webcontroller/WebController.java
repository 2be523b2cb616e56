// Stand-in for the outside ad SDK class com.verizon.ads.webcontroller.WebController (the ad service is not rebuilt).
package com.verizon.ads.webcontroller;

public class WebController {
    public interface WebControllerListener {
    }
}
