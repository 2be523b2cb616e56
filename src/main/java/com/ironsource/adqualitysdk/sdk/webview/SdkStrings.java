package com.ironsource.adqualitysdk.sdk.webview;

/** Names shared by the SDK's parts. */
public final class SdkStrings {
    /** Intent extra that holds an event's JSON text. */
    public static final String dataKey = "data";
}
