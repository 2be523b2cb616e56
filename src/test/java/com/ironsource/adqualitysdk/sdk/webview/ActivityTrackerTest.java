/*
 * Tests the activity tracker's forwarding of lifecycle callbacks and its foreground and background
 * signals under Robolectric. The tracker and two related types keep static instances, so each test
 * first clears them by reflection. A listener records callback names, the tracker is initialized
 * on the test application, and an activity is driven through its lifecycle with an
 * ActivityController.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    /** The singletons outlive a test; each test starts them afresh on its own Application. */
    static void resetSingletons() throws Exception {
        // getDeclaredField throws if a listed class has no field named instance, which makes setUp
        // fail before any test runs.
        for (Class<?> type : new Class<?>[]{ActivityTracker.class, ViewObserverHub.class, ViewWatcher.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // The first null is the receiver, which is ignored because the field is static; the
            // second null is the value written.
            instance.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        resetSingletons();
    }

    @Test
    public void followsTheLifecycleAndTellsForegroundAndBackground() {
        List<String> events = new ArrayList<>();
        ActivityTracker tracker = ActivityTracker.getInstance();
        // ActivityCallbackBase is extended anonymously, so each test overrides only the callbacks
        // it records.
        tracker.addListener(new ActivityCallbackBase() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                events.add("created");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                events.add("started");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                events.add("resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                events.add("paused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                events.add("stopped");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                events.add("destroyed");
            }

            @Override
            public void onAppForeground(Activity activity) {
                events.add("foreground");
            }

            @Override
            public void onAppBackground(Activity activity) {
                events.add("background");
            }
        });
        // The listener is added before initialize; with no activity created yet, hasActivities
        // must be false.
        tracker.initialize(RuntimeEnvironment.getApplication(), null);
        assertFalse(tracker.hasActivities());

        // setup() takes the activity through create, start and resume, after which it must be the
        // tracker's current activity.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), tracker.getCurrentActivity());
        assertTrue(tracker.hasActivities());

        controller.pause().stop().destroy();
        // Idling the main looper runs any work posted during the teardown before the assertions
        // read the tracker.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tracker.hasActivities());
        // In this order, foreground is reported after started and before resumed, and background
        // after stopped and before destroyed.
        assertEquals(Arrays.asList("created", "started", "foreground", "resumed", "paused", "stopped", "background", "destroyed"), events);
    }

    @Test
    public void aConfigurationChangeIsNeitherBackgroundNorForeground() {
        List<String> events = new ArrayList<>();
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.addListener(new ActivityCallbackBase() {
            @Override
            public void onAppForeground(Activity activity) {
                events.add("foreground");
            }

            @Override
            public void onAppBackground(Activity activity) {
                events.add("background");
            }
        });
        tracker.initialize(RuntimeEnvironment.getApplication(), null);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        // recreate() replaces the activity with a new instance, as a configuration change does;
        // the tracker must still hold an activity, report no background and not report foreground
        // a second time.
        controller.recreate();
        assertTrue(tracker.hasActivities());
        assertEquals(Arrays.asList("foreground"), events);
    }
}
