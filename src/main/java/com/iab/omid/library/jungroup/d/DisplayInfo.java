package com.iab.omid.library.jungroup.d;

import android.view.WindowManager;

/**
 * Device display values cached at activation.
 */
public final class DisplayInfo {
    /**
     * The window manager of the application context.
     */
    public static WindowManager windowManager;
    /**
     * The display density, used to report view sizes in density-independent pixels.
     */
    public static float density = 1.0f;
}
