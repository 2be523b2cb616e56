package com.ironsource.adqualitysdk.sdk.webview;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/** The SDK's settings: log level, debug mode, and the controller once the SDK has started. */
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    /**
     * Volatile, so a value set on one thread is seen by readers on other threads without a lock.
     */
    private volatile ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private volatile boolean debugMode;
    private volatile boolean viewWatchingDisabled;
    volatile SdkController controller;
    /** Takes the named events that scripts log, where one is set. */
    volatile EventLogger eventLogger;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /** Whether the watching of views and touches is turned off. */
    public boolean isViewWatchingDisabled() {
        return viewWatchingDisabled;
    }

    /** Whether scripts keep their source tags (in debug mode). */
    public boolean isEnabled() {
        // This returns the same value as isDebugMode, since both read debugMode.
        return debugMode;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    /** Whether the SDK has started and finished its init flow. */
    static boolean isControllerReady(SdkSettings settings) {
        // Read once into a local, so the null check and isReady use the same controller even if
        // start replaces it.
        SdkController controller = settings.controller;
        return controller != null && controller.isReady();
    }

    static SdkController getController(SdkSettings settings) {
        return settings.controller;
    }
}
