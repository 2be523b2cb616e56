package com.iab.omid.library.jungroup.b;

import android.content.Context;

import com.iab.omid.library.jungroup.a.c;

/**
 * The state shared by the active sessions, set while at least one session runs.
 */
public final class b {
    public static final b d = new b();
    /**
     * True while sessions are being observed.
     */
    public boolean a_4;
    /**
     * True while the application is taken to be in the foreground.
     */
    public boolean b_3;
    /**
     * The listener that receives the device volume while sessions run.
     */
    public c c;
    /**
     * The application context.
     */
    public Context e;

    public void a(Context context) {
        this.e = context.getApplicationContext();
    }
}
