package com.ironsource.adqualitysdk.sdk.webview;

/** A host object that hands scripts the value it wraps. */
public interface BridgeObject {
    /**
     * A script reading this object gets this value instead.
     */
    Object unwrap();

    /** Another name for {@link #unwrap()}. */
    default Object getValue() {
        return unwrap();
    }
}
