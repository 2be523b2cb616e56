package com.ironsource.adqualitysdk.sdk.webview;

/** Runs once a batch has been answered: the reporter goes on as after any event. */
final class BatchSentTask extends Task {
    private final EventBatchListener listener;

    BatchSentTask(EventBatchListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        // The reporter goes on as after a single event: if events failed again, another refresh is
        // scheduled.
        AdEventReporter.onEventSent(listener.reporter);
    }
}
