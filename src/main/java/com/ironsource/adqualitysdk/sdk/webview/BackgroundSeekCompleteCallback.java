/*
 * Wraps a seek-complete callback so that each seek-completion event reaches it on a background
 * thread through ThreadDispatcher, not on the media player's callback thread.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

final class BackgroundSeekCompleteCallback implements SeekCompleteWrapper.SeekCompleteCallback {
    final SeekCompleteWrapper.SeekCompleteCallback callback;

    BackgroundSeekCompleteCallback(SeekCompleteWrapper.SeekCompleteCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void onSeekCompleted(final SeekCompleteWrapper wrapper, final MediaPlayer player) {
        ThreadDispatcher.runOnBackgroundThread(new Task() {
            @Override
            public final void execute() {
                // The wrapper and player are captured at event time, so the background call sees
                // the player that finished seeking.
                BackgroundSeekCompleteCallback.this.callback.onSeekCompleted(wrapper, player);
            }
        });
    }
}
