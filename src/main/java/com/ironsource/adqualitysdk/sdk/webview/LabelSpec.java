package com.ironsource.adqualitysdk.sdk.webview;

/** {@link FiveAdBridge} under the name its probe gives it. */
abstract class LabelSpec extends Spec {

    /**
     * The tag is passed to Spec unchanged.
     */
    LabelSpec(String tag) {
        super(tag);
    }
}
