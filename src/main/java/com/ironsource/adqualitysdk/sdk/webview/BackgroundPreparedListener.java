/*
 * Lets the media player's prepared callback return at once; the wrapped listener is later called
 * with the same event and player on a background thread.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

/** Runs a script's prepared listener off the main thread. */
final class BackgroundPreparedListener implements PrepareEvent.PreparedListener {
    final PrepareEvent.PreparedListener callback;

    BackgroundPreparedListener(PrepareEvent.PreparedListener cb) {
        this.callback = cb;
    }

    @Override
    public final void onPrepared(final PrepareEvent event, final MediaPlayer player) {
        // Only references are captured, so the wrapped listener reads the player as it is when the
        // task runs.
        ThreadDispatcher.runOnBackgroundThread(new Task() {
            @Override
            public final void execute() {
                BackgroundPreparedListener.this.callback.onPrepared(event, player);
            }
        });
    }
}
