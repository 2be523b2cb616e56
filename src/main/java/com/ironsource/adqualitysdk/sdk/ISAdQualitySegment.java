package com.ironsource.adqualitysdk.sdk;

/** A custom segment of the app's users, handed on to the SDK as it is. */
public class ISAdQualitySegment {
}
