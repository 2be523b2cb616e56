package com.fyber.inneractive.sdk.config;

/** The SDK's configuration, one per process. */
public class IAConfigManager {
    /**
     * Created eagerly at class load, so every caller shares one instance.
     */
    public static final IAConfigManager INSTANCE = new IAConfigManager();

    /** State that each ad response's parse resets. */
    public static class ResponseState {
        public boolean e;
    }

    public final ResponseState responseState = new ResponseState();
}
