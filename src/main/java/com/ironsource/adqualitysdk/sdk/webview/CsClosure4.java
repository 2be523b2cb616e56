package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

/** Runs a script's prepared listener off the main thread. */
final class CsClosure4 implements PrepareEvent.PreparedListener {
    final PrepareEvent.PreparedListener callback;

    CsClosure4(PrepareEvent.PreparedListener cb) {
        this.callback = cb;
    }

    @Override
    public final void onPrepared(final PrepareEvent event, final MediaPlayer player) {
        ThreadDispatcher.runOnBackgroundThread(new Task() {
            @Override
            public final void execute() {
                CsClosure4.this.callback.onPrepared(event, player);
            }
        });
    }
}
