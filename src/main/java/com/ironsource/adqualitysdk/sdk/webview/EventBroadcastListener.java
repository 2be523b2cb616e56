/*
 * Turns each event object that scripts send out into an app broadcast under the SDK's event
 * action, using the context of the controller the init flow belongs to.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

class EventBroadcastListener implements JsonEventListener {
    private InitFlowTask outer;

    EventBroadcastListener(InitFlowTask outer) {
        this.outer = outer;
    }

    @Override
    public void onEventReceived(JSONObject params) {
        BroadcastSender.sendBroadcast(SdkController.getContext(this.outer.controller), SdkConstants.EVENT_ACTION, params);
    }
}
