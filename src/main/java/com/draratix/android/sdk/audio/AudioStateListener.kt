package com.draratix.android.sdk.audio

/** The audio state as scripts read it from HYPRNativeAudioListener. */
interface AudioStateListener {
    val volume: Double
    val audioCategory: String
    fun getIsMuted(): Boolean
    /**
     * May return null, so callers must handle a missing result.
     */
    fun startAudioSession(): String?
    fun setActive(active: Boolean, timestamp: Long)
}
