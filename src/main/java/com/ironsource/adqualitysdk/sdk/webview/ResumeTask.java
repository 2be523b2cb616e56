package com.ironsource.adqualitysdk.sdk.webview;

/**
 * A Task handed to AdEventReporter.sendEvent by GeneratedEventListener. When it runs, it calls
 * onEventSent on that listener's reporter.
 */
final class ResumeTask extends Task {
    private GeneratedEventListener outer;
    ResumeTask(GeneratedEventListener listener) {
        this.outer = listener;
    }

    @Override
    public final void execute() {
        AdEventReporter.onEventSent(this.outer.reporter);
    }
}
