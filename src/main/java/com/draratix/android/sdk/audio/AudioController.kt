package com.draratix.android.sdk.audio

/** The device audio state, as the native side reads it for scripts. */
interface AudioController {
    fun setVolumeObserverEnabled(enabled: Boolean)
    /**
     * These return Unit, unlike the same-named members of AudioStateListener.
     */
    fun getAudioCategory()
    fun getIsMuted()
    fun getVolume(): Double
    fun startAudioSession()
}
