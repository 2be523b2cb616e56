package com.fyber.inneractive.sdk.response;

/** Parses an ad response into a response context. */
public interface j {

    /** Fills the context's ad data from the response. */
    void a(b responseContext);

    /** The response's content as text. */
    String a();
}
