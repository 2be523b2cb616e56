package com.ironsource.adqualitysdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.webview.ActivityTracker;
import com.ironsource.adqualitysdk.sdk.webview.SdkController;
import com.ironsource.adqualitysdk.sdk.webview.ViewWatcher;

/** The SDK's public entry point. */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";

    /**
     * No instances. Everything is reached through the static methods.
     */
    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /** Starts the SDK; the listener hears when its init flow succeeds or fails. */
    public static void initialize(Context context, ISAdQualityInitListener listener) {
        // Activity tracking and view watching start only when the application context is an
        // Application. Otherwise only the controller starts.
        if (context.getApplicationContext() instanceof Application) {
            // An Activity passed as context is handed to the tracker. Any other context gives
            // null.
            ActivityTracker.getInstance().initialize((Application) context.getApplicationContext(), context instanceof Activity ? (Activity) context : null);
            ViewWatcher.getInstance().startWatching();
        }
        // Runs for every kind of context. context must not be null, since its application context
        // is read here.
        SdkController.getInstance().start(context.getApplicationContext(), listener);
    }

    /** The app's user segment, for the SDK to report. */
    public static void setSegment(ISAdQualitySegment segment) {
        SdkController.getInstance().setSegment(segment);
    }

    /** The listener hears when ads are shown and closed. */
    public static void setAdListener(ISAdQualityAdListener listener) {
        SdkController.getInstance().setAdListener(listener);
    }
}
