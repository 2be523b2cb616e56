package com.ironsource.adqualitysdk.sdk.webview;

/** {@link AdClassResolver} under the name its probe gives it. */
abstract class ValueSpec extends Spec {

    ValueSpec(String tag) {
        super(tag);
    }
}
