package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;

public class ClassFilterConfigTest {

    /** A function name the builder doesn't know gives null instead of looping for ever. */
    @Test(timeout = 5000)
    public void unknownFunctionGivesNull() {
        // The timeout turns a hang on an unmatched name into a failure instead of a stalled run.
        assertNull(new ClassFilterConfig.Builder().invoke("unknown", new ArrayList<>(), null));
    }
}
