/*
 * Starts an event from customParams, merges params into it, sets the event name, and passes it
 * through the sender's collectDeviceInfo. The result goes to the callback.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** Builds one event on the sender's thread and hands it to the callback. */
final class BuildEventTask extends Task {
    private final AsyncEventSender sender;
    private final String name;
    private final JSONObject customParams;
    private final JSONObject params;
    private final boolean immediate;
    private final AsyncEventSender.EventCallback callback;

    BuildEventTask(AsyncEventSender sender, String name, JSONObject customParams, JSONObject params,
                       boolean immediate, AsyncEventSender.EventCallback callback) {
        this.sender = sender;
        this.name = name;
        this.customParams = customParams;
        this.params = params;
        this.immediate = immediate;
        this.callback = callback;
    }

    @Override
    public void execute() throws Exception {
        JSONObject event = JsonUtils.copy(customParams);
        JsonUtils.merge(event, params);
        // The name is put last, so it replaces any name key that either object brought in.
        event.put(JsonKeys.NAME, name);
        callback.onEventGenerated(sender.collectDeviceInfo(event, immediate, true, false));
    }
}
