package com.ironsource.adqualitysdk.sdk.webview;

/** The state of a script session, by its code. */
public enum SessionState {
    UNKNOWN(0), STARTED(1), ENDED(2);

    private final int code;

    SessionState(int code) {
        this.code = code;
    }

    /**
     * The int code is boxed on each call.
     */
    public Integer getCode() {
        return code;
    }

    /** The state with the code, or {@link #UNKNOWN}. */
    public static SessionState fromCode(int code) {
        for (SessionState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        // Codes with no state, such as 5 or -1, fall back to UNKNOWN.
        return UNKNOWN;
    }
}
