package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the Chartboost SDK: the plain {@link StringDecoder} bridge, with no functions of its own. */
final class ClassTarget extends StringDecoder {

    ClassTarget(String tag) {
        super(tag);
    }
}
