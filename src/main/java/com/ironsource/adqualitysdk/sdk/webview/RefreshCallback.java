/*
 * Schedules a single RefreshRunnable on the reporter's handler whenever a refresh is requested.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class RefreshCallback implements RefreshScheduler.Callback {
    final AdEventReporter reporter;
    private boolean immediate;
    RefreshCallback(AdEventReporter reporter, boolean immediate) {
        this.reporter = reporter;
        this.immediate = immediate;
    }

    @Override
    public final void onScheduleRefresh(int count) {
        this.reporter.handler.removeCallbacksAndMessages(null);
        // The delay is 0 when the reporter says this count needs an immediate refresh or immediate
        // is set. Otherwise the delay is refreshDelay.
        this.reporter.handler.postDelayed(new RefreshRunnable(this), (!this.reporter.shouldRefreshImmediately(count) && !this.immediate ? this.reporter.refreshDelay : 0L));
    }
}
