package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.os.Bundle;

/**
 * A listener of {@link ActivityTracker}: the activity lifecycle and the app going to the foreground
 * (its first activity starts) or the background (its last started activity stops). Every method does
 * nothing unless overridden.
 */
public abstract class ActivityCallbackBase {
    /**
     * Every callback is empty, so subclasses override only what they need and need no super call.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onAppForeground(Activity activity) {
    }

    public void onAppBackground(Activity activity) {
    }
}
