package com.ironsource.adqualitysdk.sdk.webview;

/** A resource to download: its URL, the fallback URL used once the first is marked used, and its cache key. */
public class Descriptor {
    private final String url;
    private final String fallbackUrl;
    private final String cacheKey;
    /**
     * volatile, so a markUsed on one thread is seen by getUrl on other threads.
     */
    private volatile boolean used;

    public Descriptor(String url, String fallbackUrl, String cacheKey) {
        this.url = url;
        this.fallbackUrl = fallbackUrl;
        this.cacheKey = cacheKey;
    }

    /** The first URL failed: the fallback one is used from now on. */
    public void markUsed() {
        used = true;
    }

    public String getUrl() {
        // Once marked, this always returns the fallback, even if it is null. Nothing resets the
        // flag.
        return used ? fallbackUrl : url;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /** {@link ProbeData.NamePair} under the name a probe gives it. */
    public static class NamePair extends ProbeData.NamePair {
        public NamePair(String first, String second) {
            super(first, second);
        }
    }
}
