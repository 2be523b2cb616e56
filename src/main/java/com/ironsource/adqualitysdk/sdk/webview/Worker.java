package com.ironsource.adqualitysdk.sdk.webview;

import android.os.HandlerThread;

/**
 * The SDK's worker thread, kept in step with the SDK's settings: {@link WorkerSyncTask} stops it where
 * the settings turn it off, and starts it where they allow it and it is not running.
 */
final class Worker {
    private final SdkController controller;
    private final Runner runner = new Runner();

    Worker(SdkController controller) {
        this.controller = controller;
    }

    SdkController getController() {
        return controller;
    }

    boolean isRunning() {
        return runner.thread != null;
    }

    static Runner getRunner(Worker worker) {
        return worker.runner;
    }

    /** Starts and stops the thread. */
    static final class Runner {
        /**
         * Volatile, so isRunning sees the latest thread without taking the lock.
         */
        private volatile HandlerThread thread;

        synchronized void start() {
            if (thread == null) {
                // The thread is named after this class.
                thread = new HandlerThread(Worker.class.getSimpleName());
                thread.start();
            }
        }

        synchronized void stop() {
            if (thread != null) {
                // quit drops messages still queued. The field is cleared so that a later start
                // makes a new thread.
                thread.quit();
                thread = null;
            }
        }
    }
}
