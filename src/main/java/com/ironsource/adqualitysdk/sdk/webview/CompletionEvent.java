/*
 * Wraps the app's completion listener. On completion the SDK callback runs first with this wrapper
 * and the player, then the wrapped listener is called.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

/** A player's completion listener that calls the SDK's callback, then the app's own listener. */
public final class CompletionEvent extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private final CompletionListener callback;

    public interface CompletionListener {
        void onCompletion(CompletionEvent event, MediaPlayer player);
    }

    public CompletionEvent(MediaPlayer.OnCompletionListener listener, CompletionListener callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        callback.onCompletion(this, player);
        // The wrapped listener may be null, and then only the SDK callback runs.
        if (getListener() != null) {
            getListener().onCompletion(player);
        }
    }
}
