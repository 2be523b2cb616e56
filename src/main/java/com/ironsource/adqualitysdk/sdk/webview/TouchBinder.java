package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;

/** Installs the SDK's listeners over the ones a view already has. */
public final class TouchBinder {

    /** Puts a {@link TouchDispatcher} for the SDK's listener over the view's touch listener, once. */
    public static void bind(View view, TouchDispatcher.TouchEventListener listener) {
        View.OnTouchListener current = getTouchListener(view);
        // An existing TouchDispatcher is left in place, so binding twice does not stack
        // dispatchers.
        if (!(current instanceof TouchDispatcher)) {
            view.setOnTouchListener(new TouchDispatcher(current, listener));
        }
    }

    /** The touch listener the view has (View keeps it in its listener info), or null. */
    public static View.OnTouchListener getTouchListener(View view) {
        // The second lookup passes a null owner, so the field is read from the listener info
        // object's own class. If either field is missing, the result is null.
        return (View.OnTouchListener) fieldOf(fieldOf(view, View.class, "mListenerInfo"), null, "mOnTouchListener");
    }

    /** Puts a {@link ClickListenerWrapper} for the SDK's callback over the view's click listener. */
    public static void setClickCallback(View view, ClickListenerWrapper.ClickCallback callback) {
        // Unlike bind, this wraps whatever listener is there, so each call adds another layer.
        view.setOnClickListener(new ClickListenerWrapper(getClickListener(view), callback));
    }

    /** The click listener the view has, or null. */
    public static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) fieldOf(fieldOf(view, View.class, "mListenerInfo"), null, "mOnClickListener");
    }

    /** Puts a {@link TouchDispatcher} for the SDK's listener over the view's touch listener. */
    public static void setTouchCallback(View view, TouchDispatcher.TouchEventListener listener) {
        // Unlike bind, this wraps even an existing TouchDispatcher.
        view.setOnTouchListener(new TouchDispatcher(getTouchListener(view), listener));
    }

    public static void setSeekCompleteCallback(MediaPlayer player, SeekCompleteWrapper.SeekCompleteCallback callback) {
        // The earlier listener is read from MediaPlayer's field. If that field cannot be read, the
        // wrapper gets null.
        player.setOnSeekCompleteListener(new SeekCompleteWrapper(
                (MediaPlayer.OnSeekCompleteListener) fieldOf(player, MediaPlayer.class, "mOnSeekCompleteListener"), callback));
    }

    public static void setPreparedListener(MediaPlayer player, PrepareEvent.PreparedListener listener) {
        player.setOnPreparedListener(new PrepareEvent(
                (MediaPlayer.OnPreparedListener) fieldOf(player, MediaPlayer.class, "mOnPreparedListener"), listener));
    }

    public static void setErrorListener(MediaPlayer player, ErrorEvent.ErrorListener listener) {
        player.setOnErrorListener(new ErrorEvent(
                (MediaPlayer.OnErrorListener) fieldOf(player, MediaPlayer.class, "mOnErrorListener"), listener));
    }

    public static void setCompletionListener(MediaPlayer player, CompletionEvent.CompletionListener listener) {
        player.setOnCompletionListener(new CompletionEvent(
                (MediaPlayer.OnCompletionListener) fieldOf(player, MediaPlayer.class, "mOnCompletionListener"), listener));
    }

    /** The video view's media player, or null before it has one. */
    public static Object bind(VideoView view) {
        return fieldOf(view, VideoView.class, "mMediaPlayer");
    }

    /** A field of the target, declared by the owner class (null for the target's class); null where it can't be read. */
    private static Object fieldOf(Object target, Class<?> owner, String name) {
        if (target == null) {
            return null;
        }
        try {
            // getDeclaredField sees only fields the class itself declares. That is why View or
            // MediaPlayer is passed as the owner rather than the subclass.
            Field field = (owner != null ? owner : target.getClass()).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
