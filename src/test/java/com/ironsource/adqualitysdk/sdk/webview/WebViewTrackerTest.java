/*
 * Tests WebViewTracker through an anonymous subclass. trackAll with a repeated view keeps the
 * first view as primary, resolveNext gives the client hooked onto it, and release clears the view.
 * A view placed in an activity window and reported ready is added to the tracking info's detached
 * views.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewTrackerTest {

    /** Nothing in the code subclasses the abstract tracker; the test's own subclass builds no session. */
    private static WebViewTracker<Object> newTracker() {
        return new WebViewTracker<Object>() {
            @Override
            Object buildSession(WebView webView) {
                return null;
            }
        };
    }

    @Test
    public void trackedWebViewsGiveThePrimaryViewAndItsSdkClientUntilReleased() {
        WebView first = new WebView(RuntimeEnvironment.getApplication());
        WebView second = new WebView(RuntimeEnvironment.getApplication());
        WebViewHook hook = new WebViewHook(first);
        hook.hookWebViewClient(new WebViewClient());
        WebViewTracker<Object> tracker = newTracker();

        // The list holds first twice and second once, yet getWebView is expected to give first.
        tracker.trackAll(Arrays.asList(first, second, first));

        assertSame(first, tracker.getWebView());
        // resolveNext must give the very client the hook installed on the primary view.
        assertSame(hook.getClient(), tracker.resolveNext());
        tracker.release();
        assertNull(tracker.getWebView());
    }

    @Test
    public void aReadyViewInAWindowIsDetachedFromThePage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WebView webView = new WebView(activity);
        WebViewTracker<Object> tracker = newTracker();
        // Before the view is in any window, no view is counted as detached.
        tracker.init("page", Collections.<String>emptyList(), true, false, true, false);
        tracker.track(webView);
        assertEquals(0, WebViewTracker.getTrackingInfo(tracker).detachedViews.size());

        activity.setContentView(webView);
        // setContentView puts the view into the activity's window before onViewReady is called
        // directly.
        new TrackingSessionListener(tracker).onViewReady(webView);

        assertTrue(WebViewTracker.getTrackingInfo(tracker).detachedViews.contains(webView));
    }
}
