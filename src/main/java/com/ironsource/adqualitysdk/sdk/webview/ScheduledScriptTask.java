package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** A script function with its arguments ({@link ScriptFunctionTask}), as a task that the {@link TaskScheduler} runs. */
final class ScheduledScriptTask extends ScheduledTask {
    private final ScriptFunctionTask task;

    ScheduledScriptTask(List<Object> args, ActionHandler handler, ScopedMap scope, ScriptContext context) {
        // The function task is built once, so every run uses the same arguments, scope and
        // context.
        this.task = new ScriptFunctionTask(args, handler, scope, context);
    }

    @Override
    public void execute() {
        task.execute();
    }
}
