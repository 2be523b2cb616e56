/*
 * Task that ActivityLifecycleTracker queues on a background thread; when run, it resends the
 * stored event through the tracker's sendEvent with mainThread false.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class PendingEventTask extends Task {

    private ActivityLifecycleTracker owner;
    private String eventName;
    private List args;

    PendingEventTask(ActivityLifecycleTracker owner, String eventName, List args) {
        this.owner = owner;
        this.eventName = eventName;
        this.args = args;
    }

    @Override
    public void execute() {
        owner.sendEvent(eventName, false, args);
    }
}
