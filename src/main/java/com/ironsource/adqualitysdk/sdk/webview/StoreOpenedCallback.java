/*
 * When the data loader reports completion, the init flow's controller sends its start message.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class StoreOpenedCallback implements DataLoader.CompletionCallback {
    private InitFlowTask outer;

    StoreOpenedCallback(InitFlowTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onComplete() {
        SdkController.sendStartMessage(this.outer.controller);
    }
}
