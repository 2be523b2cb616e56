package com.iab.omid.library.jungroup.b;

import android.provider.Settings;

import com.iab.omid.library.jungroup.a.c;

/**
 * Starts the shared observers for the first active session and keeps the last device volume.
 */
public final class g implements c {
    private static final g f = new g();
    /**
     * The device volume observer, built at activation.
     */
    public com.iab.omid.library.jungroup.a.d d;
    /**
     * The last device volume, 0 to 1.
     */
    public float a;
    /**
     * The session registry, fetched on first use.
     */
    public a e;

    public static g a() {
        return f;
    }

    /**
     * Registers the volume observer and takes the current volume through it, marks the shared state
     * active and starts the walker; the last session's finish undoes each of these.
     */
    public void b() {
        d.a_4.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, d);
        d.onChange(false);
        b state = b.d;
        state.a_4 = true;
        state.b_3 = true;
        state.c = this;
        com.iab.omid.library.jungroup.walking.b.h.b();
    }
}
