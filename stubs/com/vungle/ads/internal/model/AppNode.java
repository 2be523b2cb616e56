// Stand-in for the outside ad SDK class com.vungle.ads.internal.model.AppNode (the ad service is not rebuilt).
package com.vungle.ads.internal.model;

public class AppNode {
    public String getAppId() {
        return null;
    }
}
