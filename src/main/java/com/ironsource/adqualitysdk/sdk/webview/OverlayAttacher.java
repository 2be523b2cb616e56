package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;
import android.view.ViewGroup;

/** Puts an overlay on top of a root view, at its full size, and has the view's layout changes heard. */
final class OverlayAttacher implements Runnable {
    private final ViewGroup viewGroup;
    private final OverlayView overlay;
    private final View.OnLayoutChangeListener listener;

    OverlayAttacher(ViewGroup viewGroup, OverlayView overlay, View.OnLayoutChangeListener listener) {
        this.viewGroup = viewGroup;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Checked by id so that repeated runs do not add the overlay twice. Any descendant with
        // that id also counts as present.
        if (viewGroup.findViewById(overlay.getId()) == null) {
            viewGroup.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Removing before adding keeps the listener registered only once, however often this runs.
        viewGroup.removeOnLayoutChangeListener(listener);
        viewGroup.addOnLayoutChangeListener(listener);
    }
}
