/*
 * Checks that setting a segment through the public API hands that same object to the controller
 * once the controller is in the settings and marked initialized. The delivery runs on the SDK's
 * background looper.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SegmentReportTaskTest {

    /** The app's segment reaches the controller on the SDK's thread once the init flow has succeeded. */
    @Test
    public void handsTheSegmentToTheReadyController() {
        SdkController controller = SdkController.getInstance();
        // The controller is put into the settings and marked successful first, so the segment has
        // a ready controller to reach.
        SdkSettings.getInstance().controller = controller;
        SdkController.notifyInitSuccess(controller);
        ISAdQualitySegment segment = new ISAdQualitySegment();

        IronSourceAdQuality.setSegment(segment);
        // The segment reaches the controller only after the background looper runs.
        shadowOf(ThreadDispatcher.getBackgroundHandler().getLooper()).idle();

        assertSame(segment, controller.getSegment());
    }
}
