package com.ironsource.adqualitysdk.sdk.webview;

/** The init flow: joins the controller's callbacks and loads the configuration and the store. */
final class SdkController$3 extends Task {
    final SdkController this$0;

    SdkController$3(SdkController controller) {
        this.this$0 = controller;
    }

    @Override
    public final void execute() {
        SdkController.access$30900(this$0).setJsonEventListener(new SdkController$3$1(this));
        this$0.configLoader.load(new SdkController$3$4(this), new SdkController$3$8(this));
        SdkController.access$30400(this$0).open(new SdkController$3$5(this));
    }
}
