/*
 * On idle, copies the handler's pending runnables and clears the list while holding this
 * listener's lock, then runs the copies outside the lock. Tasks added while they run wait for the
 * next idle call.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PendingTasksIdleListener implements IdleListener {

    private ResponseHandler handler;

    PendingTasksIdleListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onIdle() {
        List tasks;
        synchronized (this) {
            tasks = new ArrayList(ResponseHandler.getPendingTasks(this.handler));
            ResponseHandler.getPendingTasks(this.handler).clear();
        }
        Iterator iterator = tasks.iterator();

        while (iterator.hasNext()) {
            Runnable task = (Runnable) iterator.next();
            task.run();
        }

    }
}
