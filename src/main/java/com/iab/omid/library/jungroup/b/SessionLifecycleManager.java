package com.iab.omid.library.jungroup.b;

import android.provider.Settings;

import com.iab.omid.library.jungroup.a.DeviceVolumeListener;
import com.iab.omid.library.jungroup.a.DeviceVolumeObserver;
import com.iab.omid.library.jungroup.walking.AdViewWalker;

/**
 * Starts the shared observers for the first active session and keeps the last device volume.
 */
public final class SessionLifecycleManager implements DeviceVolumeListener {
    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static final SessionLifecycleManager INSTANCE = new SessionLifecycleManager();
    /**
     * The device volume observer, built at activation.
     */
    public DeviceVolumeObserver volumeObserver;
    /**
     * The last device volume, 0 to 1.
     */
    public float deviceVolume;
    /**
     * The session registry, fetched on first use.
     */
    public AdSessionRegistry registry;

    public static SessionLifecycleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the volume observer and takes the current volume through it, marks the shared state
     * active and starts the walker; the last session's finish undoes each of these.
     */
    public void startObserving() {
        // volumeObserver must already be set, or this throws NullPointerException. With
        // descendants true, a change under any system setting, not only volume, calls the
        // observer.
        volumeObserver.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
                volumeObserver);
        // Calling onChange directly reads the current volume once, so deviceVolume is filled
        // without waiting for a settings change.
        volumeObserver.onChange(false);
        SharedSessionState state = SharedSessionState.INSTANCE;
        state.observing = true;
        state.foreground = true;
        state.volumeListener = this;
        // start does nothing when the timer already runs, so starting twice does not double the
        // walks.
        AdViewWalker.INSTANCE.start();
    }
}
