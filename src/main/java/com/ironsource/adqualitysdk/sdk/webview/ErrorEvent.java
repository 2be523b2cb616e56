package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;

/**
 * A player's error listener that calls the SDK's callback, then the app's own listener. The error
 * counts as handled where either of them handles it.
 */
public final class ErrorEvent extends ListenerWrapper<MediaPlayer.OnErrorListener> implements MediaPlayer.OnErrorListener {
    private final ErrorListener callback;

    /**
     * The callback also gets this wrapper, so it can reach the app's own listener.
     */
    public interface ErrorListener {
        boolean onError(ErrorEvent event, MediaPlayer player, int what, int extra);
    }

    public ErrorEvent(MediaPlayer.OnErrorListener listener, ErrorListener callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // The SDK callback always runs first, even when the app's listener then handles the error.
        boolean handled = callback.onError(this, player, what, extra);
        // With no app listener set, the callback's answer alone decides whether the error counts
        // as handled.
        return getListener() != null ? getListener().onError(player, what, extra) | handled : handled;
    }
}
