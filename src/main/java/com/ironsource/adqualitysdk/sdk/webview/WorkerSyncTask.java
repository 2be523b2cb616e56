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
        if (!this.worker.getController().getSettings().isEnabled()) {
            Worker.access$31000(this.worker).stop();
        }
        else if (!this.worker.isRunning()) {
            Worker.access$31000(this.worker).start();
        }
    }
}
