// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.AbstractAdapter (the ad service is not rebuilt).
package com.ironsource.mediationsdk;

public class AbstractAdapter {
}
