package com.ironsource.adqualitysdk.sdk;

/** The app's listener for the end of the SDK's init flow. */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    /**
     * error is one of the ISAdQualityInitError values. message carries the detail text.
     */
    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
