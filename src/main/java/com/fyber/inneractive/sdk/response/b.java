package com.fyber.inneractive.sdk.response;

/** The context a response is parsed into: the ad data and the ad unit's id. */
public class b {
    public e a_4 = new e();
    public String b;
    private final boolean keepHeaders;

    public b() {
        this(false);
    }

    /** keepHeaders: whether the raw response headers are kept on the ad data (see b()). */
    public b(boolean keepHeaders) {
        this.keepHeaders = keepHeaders;
    }

    /** Whether the raw response headers are kept on the ad data. */
    public boolean b() {
        return keepHeaders;
    }
}
