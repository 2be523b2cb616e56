/*
 * Task that calls the layout listener's script function with the arguments fixed at construction.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** Runs a layout listener's script function off the main thread. */
final class ScriptLayoutChangeTask extends Task {
    private final ScriptLayoutChangeListener listener;
    private final List args;

    ScriptLayoutChangeTask(ScriptLayoutChangeListener listener, List args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute() {
        // The function, scope and runtime are read from the listener when the task runs, and the
        // result is dropped.
        listener.actionHandler.handle(listener.scope, listener.context, args);
    }
}
