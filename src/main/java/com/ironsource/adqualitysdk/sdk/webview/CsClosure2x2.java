package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** Runs a layout listener's script function off the main thread. */
final class CsClosure2x2 extends Task {
    private final CsClosure2 listener;
    private final List args;

    CsClosure2x2(CsClosure2 listener, List args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute() {
        listener.actionHandler.handle(listener.scope, listener.context, args);
    }
}
