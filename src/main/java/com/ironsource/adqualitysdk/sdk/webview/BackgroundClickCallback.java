/*
 * Wraps a click callback so that each click is forwarded to it on a background thread through
 * ThreadDispatcher, instead of on the thread that reported the click.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

final class BackgroundClickCallback implements ClickListenerWrapper.ClickCallback {
    final ClickListenerWrapper.ClickCallback callback;

    BackgroundClickCallback(ClickListenerWrapper.ClickCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void onClicked(final ClickListenerWrapper wrapper, final View view) {
        ThreadDispatcher.runOnBackgroundThread(new Task() {
            @Override
            public final void execute() {
                // The wrapper and view are captured as final locals, so the deferred call gets the
                // same objects that the click reported.
                BackgroundClickCallback.this.callback.onClicked(wrapper, view);
            }
        });
    }
}
