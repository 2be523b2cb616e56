package com.draratix.android.sdk.audio

/** Told when audio playback starts and ends. */
interface AudioEventListener {
    /**
     * Takes no arguments, so the listener is not told which playback ended.
     */
    fun onAudioEnd()
    fun onAudioStart()
}
