package com.ironsource.adqualitysdk.sdk.webview;

/** Hears when no ad task is running any more. */
public interface IdleListener {
    /**
     * Takes no arguments, so it carries no task details.
     */
    void onIdle();
}
