/*
 * Checks small runnable tasks that act on an ad task registry and on the frame callback scheduler.
 * Listener tasks attach result and error listeners to a named ad task, the event task hands that
 * task an event, and the restart task reaches the scheduler through a holder.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tasks that reach ad tasks and the frame loop. */
@RunWith(RobolectricTestRunner.class)
public class MonitorClosuresTest {

    @Test
    public void handsAdEventsToTheNamedTaskAndItsListeners() throws Exception {
        AdTaskRegistry registry = new AdTaskRegistry();
        registry.addTask("banner");
        final List<Object> heard = new ArrayList<>();
        new AddResultListenerTask(registry, "banner", new AdTask.TaskResultListener() {
            @Override
            public void onResult(AdTask task, AdEvent event) {
                heard.add(event);
                // The result listener throws so the test can see whether the error reaches the
                // error listener.
                throw new IllegalStateException("listener failed");
            }
        }).run();
        new AddErrorListenerTask(registry, "banner", new AdTask.TaskErrorListener() {
            @Override
            public void onError(AdTask task, Throwable error) {
                heard.add(error.getMessage());
            }
        }).run();
        AdEvent event = new AdEvent(new JSONObject().put("type", "shown"));
        // Delivering to banner calls the result listener with the event, passes its exception
        // message to the error listener, and sets the task's state to the event's type. Delivering
        // to "none", which was never added, records nothing and throws nothing.
        new HandleAdEventTask(registry, "banner", event, false).run();
        new HandleAdEventTask(registry, "none", event, false).run();
        assertEquals(Arrays.<Object>asList(event, "listener failed"), heard);
        assertEquals("shown", registry.getState("banner"));
    }

    @Test
    public void restartsTheFrameLoopOfItsScheduler() {
        // The scheduler is a shared singleton, so the finally block removes the listener and
        // clears scheduled for later tests.
        FrameCallbackScheduler scheduler = FrameCallbackScheduler.getInstance();
        FrameListener listener = new FrameListener() {
            @Override
            public void onFrame() {
            }
        };
        ResumeFrameLoopTask resume = new ResumeFrameLoopTask(scheduler);
        try {
            scheduler.listeners.add(listener);
            // Running the restart task through the holder, with a listener registered, leaves the
            // scheduler marked scheduled.
            new RestartFrameLoopTask(new ResumeFrameLoopHolder(resume)).run();
            assertTrue(scheduler.scheduled);
        } finally {
            scheduler.listeners.remove(listener);
            scheduler.scheduled = false;
        }
    }
}
