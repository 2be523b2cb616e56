package com.iab.omid.library.jungroup.b;

import android.content.Context;

import com.iab.omid.library.jungroup.a.DeviceVolumeListener;

/**
 * The state shared by the active sessions, set while at least one session runs.
 */
public final class SharedSessionState {
    public static final SharedSessionState d = new SharedSessionState();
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
    public DeviceVolumeListener c;
    /**
     * The application context.
     */
    public Context e;

    public void a(Context context) {
        this.e = context.getApplicationContext();
    }
}
