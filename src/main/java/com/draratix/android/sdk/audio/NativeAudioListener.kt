/*
 * Gives scripts a view of an AudioController through the bridge name it registers, holding the
 * controller only by weak reference. While the controller lives, volume is forwarded and setActive
 * switches the volume observer on or off. Once it has been collected, volume reads 0.0,
 * audioCategory reads "Unknown" and the other calls do nothing.
 */
package com.draratix.android.sdk.audio

import com.draratix.android.sdk.core.js.JsBridge
import java.lang.ref.WeakReference

/**
 * Bridges JS and Native code, acting as a wrapper of [AudioController]
 */
internal class NativeAudioListener(
    jsEngine: JsBridge,
    audioManager: AudioController
) : AudioStateListener {

    private val audioManager: WeakReference<AudioController>

    init {
        jsEngine.putValue("HYPRNativeAudioListener", this)
        this.audioManager = WeakReference(audioManager)
    }

    override val volume: Double
        get() = audioManager.get()?.getVolume() ?: 0.0

    override fun getIsMuted(): Boolean {
        audioManager.get()?.getIsMuted()
        return false
    }

    override val audioCategory: String
        get() = audioManager.get()?.let {
            it.getAudioCategory()
            "STREAM_MUSIC"
        } ?: "Unknown"

    override fun startAudioSession(): String? = null.also { audioManager.get()?.startAudioSession() }

    override fun setActive(active: Boolean, timestamp: Long) {
        audioManager.get()?.setVolumeObserverEnabled(active)
    }
}
