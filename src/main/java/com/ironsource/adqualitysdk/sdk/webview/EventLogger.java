package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** Takes named events to be reported. */
public interface EventLogger {
    void logEvent(String name);

    /**
     * As logEvent(name), with values to report alongside the event.
     */
    void logEvent(String name, List<Object> params);
}
