package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Runs the scripts' scheduled tasks on the main thread while the app is in the foreground: each task
 * runs when it is scheduled (if the app is in the foreground) and again each time the app comes back
 * to the foreground; going to the background cancels what has not run yet. {@link SchedulerLifecycleListener}
 * follows the app's foreground and background.
 */
public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    /**
     * Tasks are posted to the main looper's handler, so they always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<ScheduledTask> tasks = new LinkedHashSet<>();
    /**
     * This is volatile because setRunning writes it without holding the monitor that schedule
     * reads it under.
     */
    private volatile boolean running;
    final SchedulerLifecycleListener lifecycleListener = new SchedulerLifecycleListener(this);

    private TaskScheduler() {
        // The singleton follows foreground changes from the moment it is created.
        ActivityTracker.getInstance().addListener(lifecycleListener);
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void schedule(ScheduledTask task) {
        // A task already in the set is not posted again. While not running, a new task waits for
        // the next start.
        if (task != null && tasks.add(task) && running) {
            handler.post(task);
        }
    }

    public synchronized void cancel(ScheduledTask task) {
        tasks.remove(task);
        // Pending posts are removed as well as the set entry, so a cancelled task does not run
        // later.
        handler.removeCallbacks(task);
    }

    /** Posts every scheduled task. */
    synchronized void start() {
        for (ScheduledTask task : tasks) {
            // Removing before posting keeps a task from being queued twice when start is called
            // again before it has run.
            handler.removeCallbacks(task);
            handler.post(task);
        }
    }

    /** Cancels the tasks that have not run yet; they stay scheduled. */
    synchronized void cancel() {
        for (ScheduledTask task : tasks) {
            handler.removeCallbacks(task);
        }
    }

    Handler getHandler() {
        return handler;
    }

    static void setRunning(TaskScheduler scheduler, boolean running) {
        scheduler.running = running;
    }
}
