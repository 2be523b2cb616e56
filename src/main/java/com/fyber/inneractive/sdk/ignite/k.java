package com.fyber.inneractive.sdk.ignite;

/** The ignite install mode that a response names. */
public final class k {
    public final String mode;

    private k(String mode) {
        this.mode = mode;
    }

    public static k a(String mode) {
        return new k(mode);
    }
}
