package com.draratix.android.sdk.audio

/** Told of each change of the music stream's volume. */
interface VolumeChangeListener {
    /**
     * The snapshot carries the stream's range, so a level can be scaled against maxVolume.
     */
    fun onVolumeChange(volume: VolumeSnapshot)
}
