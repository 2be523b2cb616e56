package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.webview.SdkController;

/** The SDK's public entry point. */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";

    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /** Starts the SDK; the listener hears when its init flow succeeds or fails. */
    public static void initialize(Context context, ISAdQualityInitListener listener) {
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
