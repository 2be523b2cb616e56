package com.fyber.inneractive.sdk.response;

/** The context a response is parsed into: the ad data and the ad unit's id. */
public class ResponseContext {
    /**
     * Created with the context, so parsers write into it without a null check.
     */
    public AdData adData = new AdData();
    public String adUnitId;
    private final boolean keepHeaders;

    public ResponseContext() {
        // Headers are not kept by default.
        this(false);
    }

    /** keepHeaders: whether the raw response headers are kept on the ad data (see keepsHeaders()). */
    public ResponseContext(boolean keepHeaders) {
        this.keepHeaders = keepHeaders;
    }

    /** Whether the raw response headers are kept on the ad data. */
    public boolean keepsHeaders() {
        return keepHeaders;
    }
}
