package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** A script function with its arguments, as a task that the {@link TaskScheduler} runs. */
final class CsClosure5 extends ScheduledTask {
    private final List<Object> args;
    private final ActionHandler handler;
    private final ScopedMap scope;
    private final Context2 context;

    CsClosure5(List<Object> args, ActionHandler handler, ScopedMap scope, Context2 context) {
        this.args = args;
        this.handler = handler;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public void execute() {
        handler.handle(scope, context, args);
    }
}
