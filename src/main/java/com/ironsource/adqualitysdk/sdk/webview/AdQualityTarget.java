package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the ad quality SDK: the {@link PlainBridge}, with no functions of its own. */
final class AdQualityTarget extends PlainBridge {

    /**
     * The tag goes unchanged to PlainBridge.
     */
    AdQualityTarget(String tag) {
        super(tag);
    }
}
