package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the Presage SDK: the {@link PlainBridge}, with no functions of its own. */
final class PresageTarget extends PlainBridge {

    /**
     * The tag is passed unchanged to PlainBridge.
     */
    PresageTarget(String tag) {
        super(tag);
    }
}
