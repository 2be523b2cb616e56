package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

class SdkController$3$1 implements JsonEventListener {
    private SdkController$3 outer;

    SdkController$3$1(SdkController$3 outer) {
        this.outer = outer;
    }

    @Override
    public void onEventReceived(JSONObject params) {
        BroadcastSender.sendBroadcast(SdkController.access$31200(this.outer.this$0), SdkConstants.EVENT_ACTION, params);
    }
}
