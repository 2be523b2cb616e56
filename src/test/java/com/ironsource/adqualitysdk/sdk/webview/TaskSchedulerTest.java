/*
 * Drives the scheduler's lifecycle listener by hand and drains the Robolectric main looper after
 * each step, so a counter shows exactly when one scheduled task has run.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    /** Scheduled tasks wait for the foreground, run there, and what has not run leaves with the app. */
    @Test
    public void runsTasksInTheForegroundOnly() {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        // A one-element array lets the anonymous task change the count, which a captured local int
        // could not.
        int[] runs = new int[1];
        ScheduledTask task = new ScheduledTask() {
            @Override
            public void execute() {
                runs[0]++;
            }
        };

        scheduler.schedule(task);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, runs[0]);

        // Null is passed as the activity argument, so this foreground path must not need it.
        scheduler.lifecycleListener.onAppForeground(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);

        // Foreground and then background before any draining: the count must stay 1, whether a run
        // is repeated or not.
        scheduler.lifecycleListener.onAppForeground(null);
        scheduler.lifecycleListener.onAppBackground(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);

        // After cancel, a later foreground must still leave the count at 1.
        scheduler.cancel(task);
        scheduler.lifecycleListener.onAppForeground(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }
}
