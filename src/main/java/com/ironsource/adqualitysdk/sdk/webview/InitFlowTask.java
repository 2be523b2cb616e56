package com.ironsource.adqualitysdk.sdk.webview;

/** The init flow: joins the controller's callbacks and loads the configuration and the store. */
final class InitFlowTask extends Task {
    final SdkController controller;

    InitFlowTask(SdkController controller) {
        this.controller = controller;
    }

    @Override
    public final void execute() {
        // The event listener is set first, so it is already in place when the config load and the
        // store open start.
        SdkController.getRuntime(controller).setJsonEventListener(new EventBroadcastListener(this));
        controller.configLoader.load(new ConfigLoadCallback(this), new InitResultListener(this));
        SdkController.getStore(controller).open(new StoreOpenedCallback(this));
    }
}
