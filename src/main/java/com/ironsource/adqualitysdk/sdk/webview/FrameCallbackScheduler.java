/*
 * Process-wide singleton that drives a per-frame loop for a set of listeners. Its public add,
 * remove and resume calls only queue tasks on the background thread, and those tasks change the
 * listener set or the scheduled flag. scheduleFrameLoop starts a FrameLoopTask only when the flag
 * is clear and listeners exist, and that loop keeps re-arming itself while the flag stays set.
 * Each listener is notified through a handler on the main looper.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameCallbackScheduler {
    private static FrameCallbackScheduler instance;
    TaskRunner taskRunner;
    Choreographer.FrameCallback frameCallback;
    boolean scheduled;
    Set<FrameListener> listeners = new HashSet<>();
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Clearing the flag makes the next FrameLoopTask run drop its frame callback and stop
     * re-arming; the return value is always false.
     */
    static boolean clearScheduled(FrameCallbackScheduler scheduler) {
        scheduler.scheduled = false;
        return false;
    }

    private FrameCallbackScheduler() {
    }

    public static synchronized FrameCallbackScheduler getInstance() {
        if (instance == null) {
            instance = new FrameCallbackScheduler();
        }
        return instance;
    }

    public final synchronized void resume() {
        ThreadDispatcher.runOnBackgroundThread(new ResumeFrameLoopTask(this));
    }

    public final void addListener(FrameListener listener) {
        ThreadDispatcher.runOnBackgroundThread(new AddFrameListenerTask(this, listener));
    }

    public final void removeListener(FrameListener listener) {
        ThreadDispatcher.runOnBackgroundThread(new RemoveFrameListenerTask(this, listener));
    }

    // Starts the frame loop when it is idle and there are listeners.
    static void scheduleFrameLoop(FrameCallbackScheduler scheduler) {
        if (!scheduler.scheduled && !new HashSet<>(scheduler.listeners).isEmpty()) {
            scheduler.scheduled = true;
            ThreadDispatcher.runOnBackgroundThread(new FrameLoopTask(scheduler));
        }
    }

    static Set<FrameListener> getListeners(FrameCallbackScheduler scheduler) {
        return new HashSet<>(scheduler.listeners);
    }
}
