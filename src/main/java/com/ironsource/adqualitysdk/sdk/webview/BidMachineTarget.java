package com.ironsource.adqualitysdk.sdk.webview;

/** The bridge its probe hands out for the BidMachine SDK: the {@link PlainBridge}, with no functions of its own. */
final class BidMachineTarget extends PlainBridge {

    /**
     * The tag goes unchanged to PlainBridge.
     */
    BidMachineTarget(String tag) {
        super(tag);
    }
}
