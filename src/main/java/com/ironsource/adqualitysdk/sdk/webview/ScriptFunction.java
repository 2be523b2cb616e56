package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/**
 * A function written in script: its parameters are bound in a scope of their own, inside the
 * caller's, and its body runs there. Its value is the body's value.
 */
public class ScriptFunction extends ActionHandler {
    private final String name;
    private final List<String> parameters;
    private final StatementNode body;

    public ScriptFunction(String name, List<String> parameters, StatementNode body) {
        this.name = name;
        this.parameters = parameters;
        this.body = body;
    }

    @Override
    public Value handle(ScopedMap scope, ScriptContext context, List<Object> args) {
        // Parameters are declared in a new child scope, so they shadow the caller's names instead
        // of overwriting them.
        ScopedMap local = new ScopedMap(scope);
        for (int i = 0; i < parameters.size(); i++) {
            // Missing arguments become null and extra ones are ignored. For example, parameters
            // (a, b) with args [1] bind a = 1 and b = null.
            local.declare(parameters.get(i), i < args.size() ? args.get(i) : null);
        }
        return body.evaluate(local, context);
    }

    @Override
    public String getName() {
        return name;
    }
}
