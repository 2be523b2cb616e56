/*
 * The SDK's callback runs for every prepared player, even when no app listener was wrapped; a null
 * app listener is simply skipped. The callback receives the wrapper itself, so it can reach the
 * app's listener through getListener.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

/** A player's prepared listener that calls the SDK's callback, then the app's own listener. */
public final class PrepareEvent extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private final PreparedListener callback;

    public interface PreparedListener {
        void onPrepared(PrepareEvent event, MediaPlayer player);
    }

    public PrepareEvent(MediaPlayer.OnPreparedListener listener, PreparedListener callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // The SDK's callback runs before the app's listener, so it sees the player before the app
        // acts on it.
        callback.onPrepared(this, player);
        if (getListener() != null) {
            getListener().onPrepared(player);
        }
    }
}
