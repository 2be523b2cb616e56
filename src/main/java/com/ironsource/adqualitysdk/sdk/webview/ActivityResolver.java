package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** Finds the activity a view is shown in. */
public final class ActivityResolver {

    /**
     * The activity in the view's context chain, else the current activity when the view is in its
     * window (a window decor's context is not the activity), else null.
     */
    public static Activity getActivity(ViewGroup view) {
        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        Window window = current == null ? null : current.getWindow();
        View root = view.getRootView();
        return window != null && root != null && root == window.peekDecorView() ? current : null;
    }
}
