/*
 * The choice of device identifier kind: NONE or GAID.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityDeviceIdType {
    NONE,
    GAID
}
