package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

final class CsClosure14 implements ClickListenerWrapper.ClickCallback {
    final ClickListenerWrapper.ClickCallback callback;

    CsClosure14(ClickListenerWrapper.ClickCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void onClicked(final ClickListenerWrapper wrapper, final View view) {
        ThreadDispatcher.runOnBackgroundThread(new Task() {
            @Override
            public final void execute() {
                CsClosure14.this.callback.onClicked(wrapper, view);
            }
        });
    }
}
