package com.ironsource.adqualitysdk.sdk.webview;

/** A script statement. Subclasses override one of its two names, evaluate or handle. */
public abstract class StatementNode {

    /**
     * A subclass must override evaluate or handle. The two defaults call each other and would
     * recurse until the stack overflows.
     */
    public Value evaluate(ScopedMap scope, ScriptContext context) {
        return handle(scope, context);
    }

    /** Another name for {@link #evaluate(ScopedMap, ScriptContext)}. */
    public Value handle(ScopedMap scope, ScriptContext context) {
        return evaluate(scope, context);
    }
}
