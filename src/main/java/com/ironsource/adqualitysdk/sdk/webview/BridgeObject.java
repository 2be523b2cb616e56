package com.ironsource.adqualitysdk.sdk.webview;

/** A host object that hands scripts the value it wraps. */
public interface BridgeObject {
    Object unwrap();
}
