package com.ironsource.adqualitysdk.sdk.webview;

/** A named ad task of the {@link AdTaskRegistry}: whether it runs, and its status. */
public class AdTask {
    private final String name;
    private volatile boolean active;
    private volatile String status;

    public AdTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public String getStatus() {
        return status;
    }
}
