/*
 * Task that holds an event name, argument list and flag, and on execute passes them to
 * ScriptContext.dispatch for the owner's context, with the third argument false.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class EventDispatchTask extends Task {

    private EventForwarder owner;
    private String eventName;
    private boolean forceSync;
    private List args;

    EventDispatchTask(EventForwarder owner, String eventName, boolean forceSync, List args) {
        this.owner = owner;
        this.eventName = eventName;
        this.forceSync = forceSync;
        this.args = args;
    }

    @Override
    public void execute() {
        ScriptContext.dispatch(owner.context, eventName, false, forceSync, args);
    }
}
