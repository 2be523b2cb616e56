/*
 * Serves the music stream volume to scripts and reports volume changes to the listener passed in.
 * Construction creates a NativeAudioListener, which scripts reach through the bridge and which
 * holds this object only weakly. A VolumeObserver is built lazily with a main-looper handler. It
 * is registered on the system settings URI when enabled and removed when disabled, and each change
 * it sees goes to volumeChangeListener as a snapshot holding the current level.
 */
package com.draratix.android.sdk.audio

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.draratix.android.sdk.core.js.JsBridge

/**
 * Default implementation of the Audio Manager.
 * Creates a lazy VolumeObserver and manages it's registration.
 */
internal class AudioManagerImpl(
    applicationContext: Context,
    private val volumeChangeListener: VolumeChangeListener,
    jsEngine: JsBridge
) : AudioController, VolumeChangeListener {

    private val context: Context = applicationContext

    init {
        NativeAudioListener(jsEngine, this)
    }

    inner class VolumeObserver(context: Context, handler: Handler) : ContentObserver(handler) {
        private val context: Context = context

        val audioManager by lazy {
            // Throws NullPointerException if the system returns no AudioManager.
            ContextCompat.getSystemService(context, AudioManager::class.java)!!
        }

        private fun getVolumeLevel(audioManager: AudioManager): Int =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        private fun getMaxVolumeLevel(audioManager: AudioManager): Int =
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        /**
         * This is built when the observer is constructed, which forces audioManager at once. The
         * maximum is read only here, so later snapshots keep this maximum and change only the
         * level.
         */
        val volumeState: VolumeSnapshot = VolumeSnapshot(
            getVolumeLevel(audioManager),
            getMaxVolumeLevel(audioManager)
        )

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)

            volumeChangeListener.onVolumeChange(
                this.volumeState.copy(level = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
            )
        }
    }

    private val volumeObserver by lazy {
        VolumeObserver(context, Handler(Looper.getMainLooper()))
    }

    override fun setVolumeObserverEnabled(enabled: Boolean) {
        if (enabled) {
            context.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                volumeObserver
            )
        } else {
            context.contentResolver.unregisterContentObserver(volumeObserver)
        }
    }

    override fun getAudioCategory() {
        volumeObserver
    }

    override fun getIsMuted() {
        volumeObserver
    }

    /**
     * Returns the fraction of the maximum, read fresh on each call; for example, level 6 of a
     * maximum of 15 gives 0.4. Touching volumeObserver creates it if it does not exist yet.
     */
    override fun getVolume(): Double = volumeObserver.run {
        (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toDouble() /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toDouble())
    }

    override fun startAudioSession() = Unit

    override fun onVolumeChange(volume: VolumeSnapshot) {
        volumeChangeListener.onVolumeChange(volume)
    }
}
