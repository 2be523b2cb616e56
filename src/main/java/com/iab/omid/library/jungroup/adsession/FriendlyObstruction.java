package com.iab.omid.library.jungroup.adsession;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A friendly obstruction of a session: the view, held weakly, and its purpose.
 */
public final class FriendlyObstruction {
    public final WeakReference<View> viewRef;
    public final FriendlyObstructionPurpose purpose;

    /**
     * Package-private: obstructions are made through the session, which skips views it already
     * holds.
     */
    FriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        this.viewRef = new WeakReference<>(view);
        this.purpose = purpose;
    }
}
