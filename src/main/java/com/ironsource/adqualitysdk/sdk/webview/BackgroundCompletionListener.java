/*
 * Lets the media player's completion callback return at once, while the wrapped listener gets the
 * same event and player later on a background thread.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

/** Runs a script's completion listener off the main thread. */
final class BackgroundCompletionListener implements CompletionEvent.CompletionListener {
    final CompletionEvent.CompletionListener callback;

    BackgroundCompletionListener(CompletionEvent.CompletionListener cb) {
        this.callback = cb;
    }

    @Override
    public final void onCompletion(final CompletionEvent event, final MediaPlayer player) {
        // Only references are captured, so the wrapped listener sees the player's state when the
        // task runs.
        ThreadDispatcher.runOnBackgroundThread(new Task() {
            @Override
            public final void execute() {
                BackgroundCompletionListener.this.callback.onCompletion(event, player);
            }
        });
    }
}
