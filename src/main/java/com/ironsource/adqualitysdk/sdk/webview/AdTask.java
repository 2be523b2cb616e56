package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named ad task of the {@link AdTaskRegistry}: whether it runs, and its status. It takes the ad
 * events of its ad ({@link #handleEvent}): its status becomes the event's type and its result
 * listeners hear of the event; what a result listener throws goes to the error listeners.
 */
public class AdTask {
    private final String name;
    /**
     * Volatile, so readers on other threads see the latest value without locking. active is never
     * set in this class, so it stays false.
     */
    private volatile boolean active;
    private volatile String status;
    /**
     * Copy-on-write lists let listeners be added while handleEvent loops. A listener added
     * mid-event hears only later events.
     */
    private final List<TaskResultListener> resultListeners = new CopyOnWriteArrayList<>();
    private final List<TaskErrorListener> errorListeners = new CopyOnWriteArrayList<>();

    public AdTask(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public String getStatus() {
        return status;
    }

    public void handleEvent(AdEvent event) {
        // The status is set before any listener runs, so listeners read the new type. A missing
        // type sets it to null.
        status = event.getType();
        for (TaskResultListener listener : resultListeners) {
            try {
                listener.onResult(this, event);
            } catch (RuntimeException e) {
                for (TaskErrorListener errorListener : errorListeners) {
                    // With no error listeners the exception is dropped.
                    errorListener.onError(this, e);
                }
            }
        }
    }

    public void addResultListener(TaskResultListener listener) {
        resultListeners.add(listener);
    }

    public void addErrorListener(TaskErrorListener listener) {
        errorListeners.add(listener);
    }

    /** Hears the ad events that the task takes. */
    public interface TaskResultListener {
        void onResult(AdTask task, AdEvent event);
    }

    /** Hears what a result listener of the task threw. */
    public interface TaskErrorListener {
        void onError(AdTask task, Throwable error);
    }
}
