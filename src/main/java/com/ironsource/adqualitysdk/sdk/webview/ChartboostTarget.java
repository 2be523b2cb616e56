package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the Chartboost SDK: the {@link PlainBridge}, with no functions of its own. */
final class ChartboostTarget extends PlainBridge {

    /**
     * The tag goes to PlainBridge unchanged.
     */
    ChartboostTarget(String tag) {
        super(tag);
    }
}
