package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** Runs the native function of a given name for a script. */
public interface Invoker {
    /**
     * The name selects the function; args and scope are passed through to it.
     */
    Object invoke(ScriptContext context, String name, List<Object> args, ScopedMap scope);
}
