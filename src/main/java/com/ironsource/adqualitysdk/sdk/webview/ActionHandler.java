package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** A function that scripts can call: a script function or a native one. */
public abstract class ActionHandler {

    /** Runs the function; by default it takes its first argument as a result ({@link #handle(Object)}). */
    public Value handle(ScopedMap scope, ScriptContext context, List<Object> args) {
        // An empty list hands null to handle(Object) rather than throwing. The result is always a
        // Value holding null.
        handle(args.isEmpty() ? null : args.get(0));
        return new Value(null);
    }

    /** Takes a result handed to this function; does nothing unless overridden. */
    public void handle(Object result) {
    }

    /** Another name for {@link #handle(ScopedMap, ScriptContext, List)}. */
    public final Value invoke(ScopedMap scope, ScriptContext context, List<Object> args) {
        // invoke and execute are final, so subclasses change behaviour only by overriding handle.
        return handle(scope, context, args);
    }

    /** Another name for {@link #handle(ScopedMap, ScriptContext, List)}. */
    public final Value execute(ScopedMap scope, ScriptContext context, List<Object> args) {
        return handle(scope, context, args);
    }

    public String getName() {
        // For an anonymous subclass, getSimpleName gives an empty string.
        return getClass().getSimpleName();
    }
}
