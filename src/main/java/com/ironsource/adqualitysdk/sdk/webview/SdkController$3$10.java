package com.ironsource.adqualitysdk.sdk.webview;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class SdkController$3$10 implements ISAdQualityAdListener {
    private SdkController$3 outer;

    SdkController$3$10(SdkController$3 this$1) {
        this.outer = this$1;
    }

    @Override
    public final void adDisplayed(String placement, ISAdQualityAdType isAdSdkAdtype) {
        if (SdkController.access$30500(this.outer.this$0) != null) {
            SdkController.access$30500(this.outer.this$0).adDisplayed(placement, isAdSdkAdtype);
        }
    }

    @Override
    public final void adClosed(String placement, ISAdQualityAdType isAdSdkAdtype) {
        if (SdkController.access$30500(this.outer.this$0) != null) {
            SdkController.access$30500(this.outer.this$0).adClosed(placement, isAdSdkAdtype);
        }
    }
}
