package com.ironsource.adqualitysdk.sdk.webview;

/** Scheduling of the {@link AdEventReporter}'s refresh, which sends again the events that failed. */
final class RefreshScheduler {

    /** Schedules a refresh; {@code count} is the number of events waiting for it. */
    interface Callback {
        /**
         * The count is a number of events, not a delay. Zero means no event is waiting.
         */
        void onScheduleRefresh(int count);
    }
}
