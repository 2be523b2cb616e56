package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class EventForwarder implements BridgeCallback {
    final Context2 context;

    EventForwarder(Context2 context) {
        this.context = context;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onEvent(String eventName, List<Object> args) {
        Context2.dispatch(context, eventName, true, false, args);
        Context2.post(context, new EventDispatchTask(this, eventName, false, args), false);
        Context2.post(context, new EventDispatchTask(this, eventName, true, args), true);
    }
}
