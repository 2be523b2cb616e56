package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** A host object whose functions scripts call by name. */
public interface Bridge {
    /**
     * Scripts reach host code through this, and the context lets the bridge call back into the
     * script.
     */
    Object invoke(String function, List<Object> args, CallContext context);
}
