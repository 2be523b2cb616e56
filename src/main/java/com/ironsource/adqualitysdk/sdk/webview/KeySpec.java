package com.ironsource.adqualitysdk.sdk.webview;

/** {@link FyberOfferWallBridge} under the name its probe gives it. */
abstract class KeySpec extends Spec {

    /**
     * The tag is passed to Spec unchanged.
     */
    KeySpec(String tag) {
        super(tag);
    }
}
