package com.iab.omid.library.jungroup.b;

import android.content.Context;

/**
 * Holds the application context, from which native sessions create their measurement page.
 */
public final class d {
    public static final d b = new d();
    public Context a;
}
