/*
 * Puts the events array under the payload key of a new object and records the batch number on the
 * sender. It then passes that object through the sender's collectDeviceInfo and hands the result
 * to the callback.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONArray;
import org.json.JSONObject;

/** Builds one batch event on the sender's thread and hands it to the callback. */
final class BuildBatchTask extends Task {
    private final AsyncEventSender sender;
    private final boolean immediate;
    private final JSONArray events;
    private final AsyncEventSender.EventCallback callback;

    BuildBatchTask(AsyncEventSender sender, boolean immediate, JSONArray events,
                       AsyncEventSender.EventCallback callback) {
        this.sender = sender;
        this.immediate = immediate;
        this.events = events;
        this.callback = callback;
    }

    @Override
    public void execute() throws Exception {
        JSONObject batch = new JSONObject();
        batch.put(JsonKeys.PAYLOAD, events);
        // Post-increment: with batchIndex at 3, attemptCount becomes 3 and batchIndex becomes 4.
        sender.attemptCount = sender.batchIndex++;
        callback.onEventGenerated(sender.collectDeviceInfo(batch, immediate, true, false));
    }
}
