/*
 * Wraps one call of a script function so it can be posted as a task; the listener supplies the
 * scope and runtime, read when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** Runs an attach-state listener's script function off the main thread. */
final class ScriptAttachStateTask extends Task {
    private final ScriptAttachStateListener listener;
    private final ActionHandler handler;
    private final List args;

    ScriptAttachStateTask(ScriptAttachStateListener listener, ActionHandler handler, List args) {
        this.listener = listener;
        this.handler = handler;
        this.args = args;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute() {
        // The value the handler returns is dropped.
        handler.handle(listener.scope, listener.context, args);
    }
}
