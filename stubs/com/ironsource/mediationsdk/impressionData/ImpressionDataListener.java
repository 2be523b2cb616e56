// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.impressionData.ImpressionDataListener (the ad service is not rebuilt).
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
}
