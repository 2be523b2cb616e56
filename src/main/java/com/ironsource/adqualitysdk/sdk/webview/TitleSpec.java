package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the inneractive SDK: the plain {@link StringDecoder} bridge, with no functions of its own. */
final class TitleSpec extends StringDecoder {

    TitleSpec(String tag) {
        super(tag);
    }
}
