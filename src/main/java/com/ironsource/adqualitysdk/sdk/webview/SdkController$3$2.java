package com.ironsource.adqualitysdk.sdk.webview;

/** Hands a stored entry on to the script runtime, on the SDK's thread. */
final class SdkController$3$2 implements DataLoader.ResultCallback {
    final SdkController$3 this$1;

    SdkController$3$2(SdkController$3 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void onResult(String entry) {
        ThreadDispatcher.postToBackground(new SdkController$3$2$3(this, entry));
    }
}
