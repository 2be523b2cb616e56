/*
 * Sends each bridge event to the held ScriptContext three ways: dispatched at once with the third
 * argument true, then as two posted EventDispatchTasks whose flag matches their post mode.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class EventForwarder implements BridgeCallback {
    final ScriptContext context;

    EventForwarder(ScriptContext context) {
        this.context = context;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onEvent(String eventName, List<Object> args) {
        ScriptContext.dispatch(context, eventName, true, false, args);
        ScriptContext.post(context, new EventDispatchTask(this, eventName, false, args), false);
        ScriptContext.post(context, new EventDispatchTask(this, eventName, true, args), true);
    }
}
