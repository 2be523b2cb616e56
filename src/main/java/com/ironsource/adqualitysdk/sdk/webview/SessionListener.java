package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/** Ends the revenue session of a {@link MediationRevenueReporter} when the app goes to the background. */
final class SessionListener extends ActivityCallbackBase {
    final MediationRevenueReporter reporter;

    SessionListener(MediationRevenueReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onAppBackground(Activity activity) {
        // The send runs on the SDK's background thread, not on the thread that delivers the
        // callback.
        ThreadDispatcher.postToBackground(new SendTask(this));
    }
}
