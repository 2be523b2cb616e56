/*
 * Checks SDK start-up through the public initialize call. The init flow runs on the SDK's
 * background thread, reports success to the app's listener on that thread, and leaves the
 * controller and the settings ready. A second test checks that an event dispatched by the script
 * runtime reaches the app as a local broadcast carrying the event's JSON.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects listener calls; success entries carry the calling thread's name.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Calls initialize, then runs the background looper until it is idle, so the init flow has
     * finished before any assertion.
     */
    private void startAndWait() {
        IronSourceAdQuality.initialize(app, new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                heard.add("success on " + Thread.currentThread().getName());
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.add("failed " + error);
            }
        });
        shadowOf(ThreadDispatcher.getBackgroundHandler().getLooper()).idle();
    }

    @Test
    public void startRunsInitFlowOnSdkThreadAndTellsSuccess() {
        startAndWait();

        String sdkThread = ThreadDispatcher.getBackgroundHandler().getLooper().getThread().getName();
        // Exactly one success, heard on the SDK's background thread, and no failure.
        assertEquals(List.of("success on " + sdkThread), heard);
        assertTrue(SdkController.getInstance().isReady());
        assertTrue(SdkSettings.isControllerReady(SdkSettings.getInstance()));
    }

    @Test
    public void scriptEventReachesAppAsLocalBroadcast() throws Exception {
        List<Intent> received = new ArrayList<>();
        BroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(SdkConstants.EVENT_ACTION));
        startAndWait();

        JSONObject event = new JSONObject().put("score", 3);
        SdkController.getRuntime(SdkController.getInstance()).dispatchEvent("rating", event);
        // Delivery goes through the main looper, which is idled before counting.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        // The intent carries the event as its JSON string under the data key.
        assertEquals(event.toString(), received.get(0).getStringExtra(SdkStrings.dataKey));
        assertSame(app, SdkController.getContext(SdkController.getInstance()));
    }
}
