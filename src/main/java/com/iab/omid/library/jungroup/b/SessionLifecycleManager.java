package com.iab.omid.library.jungroup.b;

import android.provider.Settings;

import com.iab.omid.library.jungroup.a.DeviceVolumeListener;
import com.iab.omid.library.jungroup.a.DeviceVolumeObserver;
import com.iab.omid.library.jungroup.walking.AdViewWalker;

/**
 * Starts the shared observers for the first active session and keeps the last device volume.
 */
public final class SessionLifecycleManager implements DeviceVolumeListener {
    private static final SessionLifecycleManager f = new SessionLifecycleManager();
    /**
     * The device volume observer, built at activation.
     */
    public DeviceVolumeObserver d;
    /**
     * The last device volume, 0 to 1.
     */
    public float a;
    /**
     * The session registry, fetched on first use.
     */
    public AdSessionRegistry e;

    public static SessionLifecycleManager a() {
        return f;
    }

    /**
     * Registers the volume observer and takes the current volume through it, marks the shared state
     * active and starts the walker; the last session's finish undoes each of these.
     */
    public void b() {
        d.a_4.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, d);
        d.onChange(false);
        SharedSessionState state = SharedSessionState.d;
        state.a_4 = true;
        state.b_3 = true;
        state.c = this;
        AdViewWalker.h.b();
    }
}
