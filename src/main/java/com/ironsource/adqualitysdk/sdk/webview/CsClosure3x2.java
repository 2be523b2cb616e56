package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** Runs an attach-state listener's script function off the main thread. */
final class CsClosure3x2 extends Task {
    private final CsClosure3 listener;
    private final ActionHandler handler;
    private final List args;

    CsClosure3x2(CsClosure3 listener, ActionHandler handler, List args) {
        this.listener = listener;
        this.handler = handler;
        this.args = args;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute() {
        handler.handle(listener.scope, listener.context, args);
    }
}
