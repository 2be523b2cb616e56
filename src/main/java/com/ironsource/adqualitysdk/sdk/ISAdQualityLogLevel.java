package com.ironsource.adqualitysdk.sdk;

/** Log levels, from the fewest messages to the most. */
public enum ISAdQualityLogLevel {
    ERROR,
    INFO,
    DEBUG,
    VERBOSE;

    /** Whether a message of the given level is printed at this level. */
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        // Example: at INFO, ERROR and INFO messages print while DEBUG and VERBOSE do not.
        // Reordering the constants changes this.
        return level.ordinal() <= ordinal();
    }
}
