package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the Chartboost SDK: the {@link PlainBridge}, with no functions of its own. */
final class ClassTarget extends PlainBridge {

    ClassTarget(String tag) {
        super(tag);
    }
}
