/*
 * Checks that the foreground watcher reports background only once the app stays without a resumed
 * activity, and reports foreground when an activity comes back. Robolectric drives one activity's
 * lifecycle, and the main looper is advanced by hand so delayed checks run at chosen times.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundWatcherTest {

    @Before
    public void setUp() throws Exception {
        // The tracker and related singletons are reset and the tracker is re-initialized, so each
        // test starts from a fresh tracker.
        ActivityTrackerTest.resetSingletons();
        ActivityTracker.getInstance().initialize(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void backgroundOnlyWhenNoActivityResumesWithinTheWait() {
        List<String> events = new ArrayList<>();
        ForegroundWatcher watcher = new ForegroundWatcher(new AppStateListener() {
            @Override
            public void onForeground(Activity activity) {
                events.add("foreground");
            }

            @Override
            public void onBackground(Activity activity) {
                events.add("background");
            }
        });
        // setup() creates, starts and resumes the activity; the first empty check below shows this
        // first resume reports nothing.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        // A pause followed 300 ms later by a resume reports nothing, even after another second of
        // idle time.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Collections.emptyList(), events);

        // Pausing and stopping, followed by 600 ms of idle time, reports background once.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Collections.singletonList("background"), events);

        // Coming back reports foreground at once, without idling the looper.
        controller.restart().resume();
        assertEquals(Arrays.asList("background", "foreground"), events);
        watcher.release();
    }
}
