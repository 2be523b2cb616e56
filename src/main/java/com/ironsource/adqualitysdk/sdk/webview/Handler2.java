package com.ironsource.adqualitysdk.sdk.webview;

/** A script statement. Subclasses override one of its two names, evaluate or handle. */
public abstract class Handler2 {

    public Value evaluate(ScopedMap scope, Context2 context) {
        return handle(scope, context);
    }

    /** Another name for {@link #evaluate(ScopedMap, Context2)}. */
    public Value handle(ScopedMap scope, Context2 context) {
        return evaluate(scope, context);
    }
}
