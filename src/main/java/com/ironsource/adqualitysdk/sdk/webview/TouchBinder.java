package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

import java.lang.reflect.Field;

/** Installs the SDK's listeners over the ones a view already has. */
public final class TouchBinder {

    /** Puts a {@link TouchDispatcher} for the SDK's listener over the view's touch listener, once. */
    public static void bind(View view, TouchDispatcher.TouchEventListener listener) {
        View.OnTouchListener current = getTouchListener(view);
        if (!(current instanceof TouchDispatcher)) {
            view.setOnTouchListener(new TouchDispatcher(current, listener));
        }
    }

    /** The touch listener the view has (View keeps it in its listener info), or null. */
    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnTouchListener");
            listenerField.setAccessible(true);
            return (View.OnTouchListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
