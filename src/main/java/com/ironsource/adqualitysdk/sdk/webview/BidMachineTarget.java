package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the BidMachine SDK: the plain {@link StringDecoder} bridge, with no functions of its own. */
final class BidMachineTarget extends StringDecoder {

    BidMachineTarget(String tag) {
        super(tag);
    }
}
