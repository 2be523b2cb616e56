package com.ironsource.adqualitysdk.sdk;

/** The app's listener for ads shown and closed. */
public interface ISAdQualityAdListener {
    /**
     * Called with the placement and type of the ad that was shown.
     */
    void adDisplayed(String placement, ISAdQualityAdType adType);

    /**
     * Called with the placement and type of the ad that was closed.
     */
    void adClosed(String placement, ISAdQualityAdType adType);
}
