package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** Sees each ad event before it is reported; what it returns is merged into the event. */
public interface EventHandler {
    /**
     * Gets the event's name and JSON; may return extra fields for it.
     */
    JSONObject handle(String name, JSONObject event);
}
