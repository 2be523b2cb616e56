package com.fyber.inneractive.sdk.response;

/** Parses an ad response into a response context. */
public interface ResponseParser {

    /** Fills the context's ad data from the response. */
    void parse(ResponseContext responseContext);

    /** The response's content as text. */
    String getContent();
}
