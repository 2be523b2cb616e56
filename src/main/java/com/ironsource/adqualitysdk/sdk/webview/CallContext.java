package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** Where a bridge calls back into the script: a function name and its arguments. */
public interface CallContext {
    /**
     * Raw List, so arguments of any type pass through unchecked.
     */
    void call(String function, List args);
}
