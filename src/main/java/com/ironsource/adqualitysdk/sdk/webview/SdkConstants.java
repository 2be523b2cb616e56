package com.ironsource.adqualitysdk.sdk.webview;

/** Constants of the SDK. */
public final class SdkConstants {
    /** Action of the local broadcasts that carry script events to the app. */
    public static final String EVENT_ACTION = "com.ironsource.adqualitysdk.sdk.EVENT";
}
