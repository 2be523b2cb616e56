package com.iab.omid.library.jungroup.b;

import android.content.Context;

import com.iab.omid.library.jungroup.a.DeviceVolumeListener;

/**
 * The state shared by the active sessions, set while at least one session runs.
 */
public final class SharedSessionState {
    /**
     * Created eagerly when the class loads. All sessions read and write this one instance through
     * its public fields.
     */
    public static final SharedSessionState INSTANCE = new SharedSessionState();
    /**
     * True while sessions are being observed.
     */
    public boolean observing;
    /**
     * True while the application is taken to be in the foreground.
     */
    public boolean foreground;
    /**
     * The listener that receives the device volume while sessions run.
     */
    public DeviceVolumeListener volumeListener;
    /**
     * The application context.
     */
    public Context applicationContext;

    public void setApplicationContext(Context context) {
        // Keeps the application context rather than the given one, so a passed Activity is not
        // held. context must not be null.
        this.applicationContext = context.getApplicationContext();
    }
}
