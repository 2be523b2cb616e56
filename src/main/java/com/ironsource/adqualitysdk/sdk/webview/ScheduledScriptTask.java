package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** A script function with its arguments ({@link EventFunctions$5}), as a task that the {@link TaskScheduler} runs. */
final class ScheduledScriptTask extends ScheduledTask {
    private final EventFunctions$5 task;

    ScheduledScriptTask(List<Object> args, ActionHandler handler, ScopedMap scope, ScriptContext context) {
        this.task = new EventFunctions$5(args, handler, scope, context);
    }

    @Override
    public void execute() {
        task.execute();
    }
}
