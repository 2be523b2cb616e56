// Stand-in for the outside ad SDK class com.verizon.ads.vastcontroller.VASTController (the ad service is not rebuilt).
package com.verizon.ads.vastcontroller;

public class VASTController {
    /**
     * Ignores the listener; the real controller keeps it for callbacks.
     */
    public void setListener(VASTControllerListener listener) {
    }

    public interface VASTControllerListener {
    }
}
