/*
 * Checks how a refresh callback schedules the reporter's refresh on the main looper. A small count
 * waits for the reporter's delay; a count of MAX_WAITING, or the true flag, schedules it at once.
 * A new schedule takes the old one's place.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RefreshCallbackTest {

    /** A refresh waits for the reporter's delay unless enough events wait; a new one replaces the old. */
    @Test
    public void schedulesOneRefresh() {
        AdEventReporter reporter = new AdEventReporter(new Handler(Looper.getMainLooper()), null, null, null, 5000L);
        Thread.setDefaultUncaughtExceptionHandler(reporter.defaultHandler);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The paused looper doesn't advance the clock on its own, so all expected times are
        // measured from this reading.
        long now = SystemClock.uptimeMillis();

        new RefreshCallback(reporter, false).onScheduleRefresh(1);
        // One waiting event with the flag false is due at now + 5000 ms, the delay given to the
        // reporter.
        assertEquals(Duration.ofMillis(now + 5000L), looper.getNextScheduledTaskTime());

        new RefreshCallback(reporter, false).onScheduleRefresh(AdEventReporter.MAX_WAITING);
        assertEquals(Duration.ofMillis(now), looper.getNextScheduledTaskTime());
        looper.runOneTask();
        // After the immediate task runs the looper is idle, so the 5000 ms task was removed when
        // the new one was scheduled; an empty queue reports Duration.ZERO.
        assertTrue(looper.isIdle());
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());

        new RefreshCallback(reporter, true).onScheduleRefresh(1);
        // With the flag true, even a count of 1 is scheduled at once.
        assertEquals(Duration.ofMillis(now), looper.getNextScheduledTaskTime());
    }
}
