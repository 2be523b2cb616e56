/*
 * Receives an event from AsyncEventSender and stores it in the reporter's eventCollector. It then
 * sends the event through requestSender, in a request that requestBuilder builds from the
 * reporter's current settings. A BatchSentTask that holds this listener goes with the send.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventBatchListener implements AsyncEventSender.EventCallback {
    final AdEventReporter reporter;
    final JSONArray array;
    final List list;
    final BatchRequest request;

    EventBatchListener(AdEventReporter reporter, JSONArray array, List list, BatchRequest request) {
        this.reporter = reporter;
        this.array = array;
        this.list = list;
        this.request = request;
    }

    @Override
    public void onEventGenerated(final JSONObject eventData) {
        this.reporter.eventCollector.collect(eventData);
        // The request is rebuilt on every event, so any change to settings applies to the next
        // send.
        this.reporter.requestSender.send(this.reporter.requestBuilder.build(this.reporter.settings), eventData, (new BatchSentTask(this)));
    }
}
