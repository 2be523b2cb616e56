package com.iab.omid.library.jungroup.adsession;

import android.view.View;

/**
 * An ad session ({@code AdSession}); {@link l} is its one form.
 */
public abstract class b {
    /**
     * Starts the session.
     */
    public abstract void a();

    /**
     * Adds a friendly obstruction: a view over the ad that does not count against its visibility.
     */
    public abstract void a(View view, g purpose);
}
