/*
 * Converts media-stream volume into a fraction from 0 to 1 and pushes it to the web view of every
 * active ad session. When the observed setting changes, onChange reads the music stream's current
 * and maximum volume. Only if the fraction differs from lastVolume does it store the value on the
 * SessionLifecycleManager and send setDeviceVolume through SessionBridge to each registered
 * session.
 */
package com.iab.omid.library.jungroup.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.iab.omid.library.jungroup.adsession.AdSessionImpl;
import com.iab.omid.library.jungroup.b.AdSessionRegistry;
import com.iab.omid.library.jungroup.b.SessionBridge;
import com.iab.omid.library.jungroup.b.SessionLifecycleManager;

import java.util.Collections;
import java.util.Iterator;

public final class DeviceVolumeObserver extends ContentObserver {
    /**
     * This starts at 0.0f, so a first reading of zero counts as unchanged and is not sent.
     */
    public float lastVolume;
    public final Context context;
    public final AudioManager audioManager;
    public final VolumeHelper volumeHelper;
    public final DeviceVolumeListener listener;

    public DeviceVolumeObserver(Handler handler, Context context, VolumeHelper volumeHelper,
                                SessionLifecycleManager listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeHelper = volumeHelper;
        this.listener = listener;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume;
        int streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A maximum at or below zero would break the division, so it is treated as silence.
        if (streamMaxVolume <= 0 || streamVolume <= 0) {
            volume = 0.0f;
        } else {
            // For example, a volume of 7 out of 15 gives about 0.467, and the clamp below caps the
            // result at 1.
            volume = ((float) streamVolume) / ((float) streamMaxVolume);
            if (volume > 1.0f) {
                volume = 1.0f;
            }
        }
        if (volume != this.lastVolume) {
            this.lastVolume = volume;
            SessionLifecycleManager listener = (SessionLifecycleManager) this.listener;
            listener.deviceVolume = volume;
            if (listener.registry == null) {
                listener.registry = AdSessionRegistry.INSTANCE;
            }
            for (Iterator iterator = Collections.unmodifiableCollection(listener.registry.activeAdSessions).iterator();
                    iterator.hasNext();) {
                AdSessionImpl session = (AdSessionImpl) iterator.next();
                SessionBridge.call(session.publisher.getWebView(), "setDeviceVolume", volume);
            }
        }
    }
}
