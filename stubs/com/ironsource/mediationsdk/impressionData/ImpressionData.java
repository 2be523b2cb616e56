// Stand-in for the outside ad SDK class com.ironsource.mediationsdk.impressionData.ImpressionData (the ad service is not rebuilt).
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

public class ImpressionData {
    public JSONObject getAllData() {
        // Always an empty object in this stub; IronSource returns the impression's data.
        return new JSONObject();
    }
}
