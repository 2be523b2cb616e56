package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the ad quality SDK: the plain {@link StringDecoder} bridge, with no functions of its own. */
final class AdQualityTarget extends StringDecoder {

    AdQualityTarget(String tag) {
        super(tag);
    }
}
