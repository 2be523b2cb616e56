package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the inneractive SDK: the {@link PlainBridge}, with no functions of its own. */
final class InneractiveTarget extends PlainBridge {

    /**
     * The tag is passed to PlainBridge unchanged.
     */
    InneractiveTarget(String tag) {
        super(tag);
    }
}
