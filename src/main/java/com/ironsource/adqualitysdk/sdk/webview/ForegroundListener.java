package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/** Hears single activity events; every method does nothing unless overridden. */
public interface ForegroundListener {
    /**
     * Each method gets the activity that the event concerns.
     */
    default void onActivityCreated(Activity activity) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onActivityDestroyed(Activity activity) {
    }
}
