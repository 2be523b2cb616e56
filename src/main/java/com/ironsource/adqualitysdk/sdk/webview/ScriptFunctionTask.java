package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** Runs a script function with its arguments, as a task posted by the event natives. */
final class ScriptFunctionTask extends Task {
    private final List<Object> args;
    private final ActionHandler handler;
    private final ScopedMap scope;
    private final ScriptContext context;

    ScriptFunctionTask(List<Object> args, ActionHandler handler, ScopedMap scope, ScriptContext context) {
        this.args = args;
        this.handler = handler;
        this.scope = scope;
        this.context = context;
    }

    /**
     * The argument list is held as given, so changes made to it before the task runs reach the
     * handler.
     */
    @Override
    public void execute() {
        handler.handle(scope, context, args);
    }
}
