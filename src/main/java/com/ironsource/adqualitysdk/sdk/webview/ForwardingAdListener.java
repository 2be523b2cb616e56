/*
 * Passes each ad displayed or closed event, with its placement and ad type, on to the app's ad
 * listener that the controller holds.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class ForwardingAdListener implements ISAdQualityAdListener {
    private InitFlowTask outer;

    ForwardingAdListener(InitFlowTask outer) {
        this.outer = outer;
    }

    @Override
    public final void adDisplayed(String placement, ISAdQualityAdType isAdSdkAdtype) {
        // The listener is looked up afresh for each event, so one set or cleared later is
        // honoured, and the event is dropped while none is set.
        if (SdkController.getAdListener(this.outer.controller) != null) {
            SdkController.getAdListener(this.outer.controller).adDisplayed(placement, isAdSdkAdtype);
        }
    }

    @Override
    public final void adClosed(String placement, ISAdQualityAdType isAdSdkAdtype) {
        if (SdkController.getAdListener(this.outer.controller) != null) {
            SdkController.getAdListener(this.outer.controller).adClosed(placement, isAdSdkAdtype);
        }
    }
}
