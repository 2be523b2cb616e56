/*
 * Receives an event from AsyncEventSender and collects it on the reporter. It then passes the
 * event to AdEventReporter.sendEvent with a ResumeTask that points back to this listener.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

class GeneratedEventListener implements AsyncEventSender.EventCallback {
    final AdEventReporter reporter;

    GeneratedEventListener(AdEventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onEventGenerated(final JSONObject eventData) {
        this.reporter.eventCollector.collect(eventData);
        AdEventReporter.sendEvent(this.reporter, eventData, new ResumeTask(this));
    }
}
