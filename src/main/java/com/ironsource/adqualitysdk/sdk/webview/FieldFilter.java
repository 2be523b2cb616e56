package com.ironsource.adqualitysdk.sdk.webview;

/** Tells which field a field search is looking for. */
public interface FieldFilter {
    /**
     * Gets each candidate field with the value already read from it.
     */
    boolean accept(FieldValue field);
}
