package com.iab.omid.library.jungroup.adsession;

import android.view.View;

/**
 * An ad session; {@link AdSessionImpl} is its one form.
 */
public abstract class AdSession {
    /**
     * Starts the session.
     */
    public abstract void start();

    /**
     * Adds a friendly obstruction: a view over the ad that does not count against its visibility.
     */
    public abstract void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose);
}
