package com.ironsource.adqualitysdk.sdk.webview;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class SdkController$3$8 implements ISAdQualityInitListener {
    private SdkController$3 outer;

    SdkController$3$8(SdkController$3 this$1) {
        this.outer = this$1;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkController.access$31100(this.outer.this$0);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError errorStatus, String errorMessage) {
        SdkController.access$31600(this.outer.this$0, errorStatus, errorMessage);
    }
}
