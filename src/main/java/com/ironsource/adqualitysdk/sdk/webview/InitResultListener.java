/*
 * Forwards the SDK init outcome to the controller of the owning InitFlowTask: success goes to
 * notifyInitSuccess, and a failure's status and message are passed unchanged to notifyInitFailed.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitResultListener implements ISAdQualityInitListener {
    private InitFlowTask outer;

    InitResultListener(InitFlowTask outer) {
        this.outer = outer;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkController.notifyInitSuccess(this.outer.controller);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError errorStatus, String errorMessage) {
        SdkController.notifyInitFailed(this.outer.controller, errorStatus, errorMessage);
    }
}
