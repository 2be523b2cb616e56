package com.iab.omid.library.jungroup.adsession;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A friendly obstruction of a session: the view, held weakly, and its purpose.
 */
public final class FriendlyObstruction {
    public final WeakReference<View> a;
    public final FriendlyObstructionPurpose b;

    FriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        this.a = new WeakReference<>(view);
        this.b = purpose;
    }
}
