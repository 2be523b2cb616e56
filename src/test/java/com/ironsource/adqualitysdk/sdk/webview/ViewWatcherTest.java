/*
 * Checks that the view watcher turns touches into its last touch state, both through the decor
 * view of an activity it watches and through touch wrappers that attachListener puts on the views
 * of a bare layout. Touch records are finished on the background handler's looper, so each test
 * drains that looper before reading getLastState.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewWatcherTest {

    @Before
    public void setUp() throws Exception {
        // Singletons are reset through ActivityTrackerTest's helper, and the activity tracker is
        // given the application, so each test starts from fresh shared state.
        ActivityTrackerTest.resetSingletons();
        ActivityTracker.getInstance().initialize(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void touchesOfAWatchedActivityBecomeTheLastState() {
        ViewWatcher watcher = ViewWatcher.getInstance();
        watcher.startWatching();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Letting 100 ms of main-looper time pass runs work posted after the activity setup before
        // the decor view is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View decor = activity.getWindow().getDecorView();
        // A view with this id must be present in the decor once watching has begun.
        assertNotNull(decor.findViewById(160766228));
        // A down time of -1 is the state before any touch.
        assertEquals(-1L, watcher.getLastState().getDownTime());

        // Down time 1000 and event time 1005 at (40, 60); the assertions expect these values back,
        // with the float coordinates read as ints.
        MotionEvent down = MotionEvent.obtain(1000L, 1005L, MotionEvent.ACTION_DOWN, 40f, 60f, 0);
        decor.dispatchTouchEvent(down);
        shadowOf(ThreadDispatcher.getBackgroundHandler().getLooper()).idle();

        TouchSession last = watcher.getLastState();
        assertEquals(40, last.getX());
        assertEquals(60, last.getY());
        assertEquals(1000L, last.getDownTime());
        assertEquals(1005L, last.getEventTime());
        // Watching is stopped so the shared watcher is not left active for later tests.
        watcher.stopWatching();
    }

    @Test
    public void viewsOfAWindowWithoutActivityGetTouchWrappersOnce() {
        ViewWatcher watcher = ViewWatcher.getInstance();
        android.widget.FrameLayout root = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        root.addView(child);
        boolean[] appHeard = {false};
        child.setOnTouchListener((v, e) -> appHeard[0] = true);
        watcher.attachListener(root, (v, l, t, r, b, ol, ot, or, ob) -> { });
        // The second attach on the same root must not wrap the child's listener again.
        watcher.attachListener(root, (v, l, t, r, b, ol, ot, or, ob) -> { });
        shadowOf(Looper.getMainLooper()).idle();

        // The cast expects the child's listener to have been replaced by a TouchDispatcher.
        TouchDispatcher dispatcher = (TouchDispatcher) TouchBinder.getTouchListener(child);
        // The dispatcher's inner listener is not itself a dispatcher, so the wrapper exists only
        // once.
        assertEquals(false, dispatcher.getListener() instanceof TouchDispatcher);
        MotionEvent down = MotionEvent.obtain(2000L, 2001L, MotionEvent.ACTION_DOWN, 7f, 9f, 0);
        // The app's lambda yields true, the value of its assignment, and onTouch is expected to
        // return true.
        assertEquals(true, dispatcher.onTouch(child, down));
        shadowOf(ThreadDispatcher.getBackgroundHandler().getLooper()).idle();
        assertEquals(true, appHeard[0]);
        // Only after the background looper is drained does the down time of 2000 appear as the
        // last state.
        assertEquals(2000L, watcher.getLastState().getDownTime());
    }
}
