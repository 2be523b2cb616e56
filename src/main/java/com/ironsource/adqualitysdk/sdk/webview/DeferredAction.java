package com.ironsource.adqualitysdk.sdk.webview;

/** A step of the init flow that runs later. */
public interface DeferredAction {
    /**
     * run takes no arguments and returns nothing, so implementations carry their own state.
     */
    void run();
}
