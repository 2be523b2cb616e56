package com.ironsource.adqualitysdk.sdk.webview;

/** {@link Logger} under the name that the script bridges call. */
public final class SdkLogger {

    /** Logs an error where the log level allows it. */
    public static void log(String tag, String message, Throwable error) {
        Logger.logErrorChecked(tag, message, error);
    }
}
