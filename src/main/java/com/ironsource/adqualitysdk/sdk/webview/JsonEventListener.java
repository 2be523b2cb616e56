package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** Hears the events that scripts send out. */
public interface JsonEventListener {
    /**
     * InitFlowTask sets one on the controller's runtime at the start of the init flow.
     */
    void onEventReceived(JSONObject event);
}
