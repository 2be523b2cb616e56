/*
 * Robolectric tests of the launcher activity. They drive it through setup (create, start, resume)
 * and check that its player view is the content root and is shown. They also check that stopUnity
 * and resumeUnity switch the player's paused flag without leaving the resumed state.
 */
package com.dralanix.uniwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityExtendedTest {

    /** The start: create, start and resume the launcher activity, and print what it shows. */
    @Test
    public void launches() {
        ActivityController<UnityPlayerActivityExtended> controller =
                Robolectric.buildActivity(UnityPlayerActivityExtended.class).setup();
        UnityPlayerActivityExtended activity = controller.get();
        // android.R.id.content is the frame that holds the activity's layout, and its child at
        // index 0 is the top view placed there, so assertSame shows the player view is that root.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        assertSame(activity.getPlayerView(), content);
        assertEquals(View.VISIBLE, content.getVisibility());
        // isShown needs the view and each of its ancestors to be visible and attached, so it
        // checks more than the visibility test above.
        assertTrue(content.isShown());
        assertTrue(activity.isResumed());
        assertFalse(activity.isPlayerPaused());

        System.out.println("Started " + activity.getClass().getName()
                + " (resumed: " + activity.isResumed() + ", finishing: " + activity.isFinishing() + ")");
        System.out.println("Shows: " + content.getClass().getSimpleName()
                + ", shown: " + content.isShown() + ", player paused: " + activity.isPlayerPaused());
    }

    @Test
    public void stopUnityPausesThePlayerAndResumeUnityResumesIt() {
        ActivityController<UnityPlayerActivityExtended> controller =
                Robolectric.buildActivity(UnityPlayerActivityExtended.class).setup();
        UnityPlayerActivityExtended activity = controller.get();

        activity.stopUnity();
        assertTrue(activity.isPlayerPaused());
        // Pausing the player leaves the activity itself resumed, so stopUnity changes only the
        // player's state and not the lifecycle.
        assertTrue(activity.isResumed());
        activity.resumeUnity();
        assertFalse(activity.isPlayerPaused());
    }
}
