package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** A function that scripts can call: a script function or a native one. */
public abstract class ActionHandler {

    public abstract Value handle(ScopedMap scope, Context2 context, List<Object> args);

    /** Another name for {@link #handle(ScopedMap, Context2, List)}. */
    public final Value invoke(ScopedMap scope, Context2 context, List<Object> args) {
        return handle(scope, context, args);
    }

    /** Another name for {@link #handle(ScopedMap, Context2, List)}. */
    public final Value execute(ScopedMap scope, Context2 context, List<Object> args) {
        return handle(scope, context, args);
    }

    public String getName() {
        return getClass().getSimpleName();
    }
}
