package com.iab.omid.library.jungroup.b;

import android.content.Context;

/**
 * Holds the application context, from which native sessions create their measurement page.
 */
public final class ApplicationContextHolder {
    public static final ApplicationContextHolder INSTANCE = new ApplicationContextHolder();
    /**
     * Null until Omid.activate runs; native sessions need it set.
     */
    public Context applicationContext;
}
