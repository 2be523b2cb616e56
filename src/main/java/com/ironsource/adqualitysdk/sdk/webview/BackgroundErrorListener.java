package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

/** Runs a script's error listener off the main thread; the error is left unhandled for the app. */
final class BackgroundErrorListener implements ErrorEvent.ErrorListener {
    final ErrorEvent.ErrorListener callback;

    BackgroundErrorListener(ErrorEvent.ErrorListener cb) {
        this.callback = cb;
    }

    @Override
    public final boolean onError(final ErrorEvent event, final MediaPlayer player, final int what, final int extra) {
        ThreadDispatcher.runOnBackgroundThread(new Task() {
            @Override
            public final void execute() {
                BackgroundErrorListener.this.callback.onError(event, player, what, extra);
            }
        });
        // false is returned before the callback runs, so nothing the callback does can change this
        // result.
        return false;
    }
}
