/*
 * When run, starts a DownloadTask on the shared AsyncTask thread pool, passing the descriptor's
 * URL, the descriptor itself, its cache key and the caller's callback as the task's parameters.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.AsyncTask;

/** One waiting download: runs the download task for the descriptor's current URL. */
final class PendingDownload implements Runnable {
    final ResponseHandler handler;
    private final Descriptor descriptor;
    private final ResponseHandler.Callback callback;

    PendingDownload(ResponseHandler handler, Descriptor descriptor, ResponseHandler.Callback callback) {
        this.handler = handler;
        this.descriptor = descriptor;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The URL and cache key are read when the download starts, not when it is queued, so the
        // request uses the values the descriptor holds at start time.
        new DownloadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                descriptor.getUrl(), descriptor, descriptor.getCacheKey(), callback);
    }
}
