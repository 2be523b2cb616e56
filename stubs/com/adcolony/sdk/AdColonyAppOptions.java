// Stand-in for the outside ad SDK class com.adcolony.sdk.AdColonyAppOptions (the ad service is not rebuilt).
package com.adcolony.sdk;

public class AdColonyAppOptions {
    public Object getOption(String key) {
        return null;
    }
}
