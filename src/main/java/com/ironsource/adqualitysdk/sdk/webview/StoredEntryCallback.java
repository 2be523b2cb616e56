package com.ironsource.adqualitysdk.sdk.webview;

/** Hands a stored entry on to the script runtime, on the SDK's thread. */
final class StoredEntryCallback implements DataLoader.ResultCallback {
    final InitFlowTask initFlow;

    StoredEntryCallback(InitFlowTask outer) {
        this.initFlow = outer;
    }

    @Override
    public final void onResult(String entry) {
        // The entry is posted rather than handled here, so RegisterEntryTask runs on the
        // background thread.
        ThreadDispatcher.postToBackground(new RegisterEntryTask(this, entry));
    }
}
