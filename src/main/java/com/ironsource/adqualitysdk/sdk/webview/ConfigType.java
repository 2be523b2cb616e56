package com.ironsource.adqualitysdk.sdk.webview;

/** Which config a stored payload belongs to, by its number. */
public enum ConfigType {
    NONE(0), PRIMARY(1), SECONDARY(2);

    private final int value;

    ConfigType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The type with the number, or {@link #NONE}. */
    public static ConfigType fromInt(Integer value) {
        for (ConfigType type : values()) {
            // A null value matches no type and falls through to NONE without an unboxing failure.
            if (value != null && type.value == value) {
                return type;
            }
        }
        return NONE;
    }
}
