package com.ironsource.adqualitysdk.sdk.webview;

/** {@link Logger} under the short names that the script interpreter calls. */
public final class ScriptLogger {

    /** Logs an error where the log level allows it. */
    public static void logError(String tag, String message, Throwable error) {
        // Whether anything is written is decided inside Logger by the log level, not by the
        // caller.
        Logger.logErrorChecked(tag, message, error);
    }

    /** Another name for {@link #logError(String, String, Throwable)}. */
    public static void error(String tag, String message, Throwable error) {
        Logger.logErrorChecked(tag, message, error);
    }
}
