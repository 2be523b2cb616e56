package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

/** Hears root views come onto the screen and go, as {@link ViewObserverHub} tells them. */
public interface ViewCallback {
    /**
     * Called at most once per decor while it stays recorded as shown, except a joining observer
     * hears the current one.
     */
    void onViewAdded(View view);

    /**
     * Sent to every observer when the activity owning a recorded decor is destroyed.
     */
    void onViewRemoved(View view);
}
