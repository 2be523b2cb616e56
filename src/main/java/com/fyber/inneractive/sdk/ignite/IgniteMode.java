package com.fyber.inneractive.sdk.ignite;

/** The ignite install mode that a response names. */
public final class IgniteMode {
    public final String mode;

    private IgniteMode(String mode) {
        this.mode = mode;
    }

    /**
     * Wraps any string, null included; no mode value is checked.
     */
    public static IgniteMode of(String mode) {
        return new IgniteMode(mode);
    }
}
