package com.ironsource.adqualitysdk.sdk.webview;

final class SdkController$3$5 implements DataLoader.CompletionCallback {
    private SdkController$3 outer;

    SdkController$3$5(SdkController$3 this$1) {
        this.outer = this$1;
    }

    @Override
    public final void onComplete() {
        SdkController.access$31900(this.outer.this$0);
    }
}
