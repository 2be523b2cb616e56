package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the Presage SDK: the plain {@link StringDecoder} bridge, with no functions of its own. */
final class SecondaryTag extends StringDecoder {

    SecondaryTag(String tag) {
        super(tag);
    }
}
