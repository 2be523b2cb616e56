package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/**
 * Decides how {@link ViewWatcher} sees the touches of a root view: a live activity's get a transparent
 * overlay on top; those of a window that belongs to no activity get a touch wrapper on each view.
 */
public final class ActivityPolicy {
    private static final ActivityPolicy INSTANCE = new ActivityPolicy();

    public static ActivityPolicy getInstance() {
        return INSTANCE;
    }

    /** Whether the activity's touches are seen through an overlay. */
    public boolean isTrackable(Activity activity) {
        // A finishing activity gets no overlay, so nothing is added to a window that is closing.
        return activity != null && !activity.isFinishing();
    }

    /** Whether the window's touches are seen through a wrapper on each view. */
    public boolean isTouchTrackable(Activity activity) {
        // A finishing activity passes neither this check nor isTrackable, so its window is not
        // tracked either way.
        return activity == null;
    }
}
