package com.fyber.inneractive.sdk.config.enums;

/** How an ad unit is displayed, as a response's display type names it. */
public enum UnitDisplayType {
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded");

    private final String value;

    UnitDisplayType(String value) {
        this.value = value;
    }

    /** Throws IllegalArgumentException for an unknown or null value. */
    public static UnitDisplayType fromValue(String value) {
        for (UnitDisplayType type : values()) {
            // equalsIgnoreCase also matches "REWARDED" and is false for null, so a null value
            // reaches the throw.
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown unit display type: " + value);
    }
}
