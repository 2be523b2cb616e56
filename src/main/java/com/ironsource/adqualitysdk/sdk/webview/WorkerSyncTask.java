/*
 * Brings the worker's runner in line with the controller's settings, stopping or starting it as
 * needed.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.io.UnsupportedEncodingException;

final class WorkerSyncTask extends Task
{
    private Worker worker;
    
    WorkerSyncTask(final Worker worker) {
        this.worker = worker;
    }
    
    @Override
    public final void execute() throws UnsupportedEncodingException {
        // A disabled setting wins: stop is called even when the worker isn't running. When enabled
        // and already running, nothing is done.
        if (!this.worker.getController().getSettings().isEnabled()) {
            Worker.getRunner(this.worker).stop();
        }
        else if (!this.worker.isRunning()) {
            Worker.getRunner(this.worker).start();
        }
    }
}
