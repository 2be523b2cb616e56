package com.draratix.android.sdk.audio

/** A stream's volume level with the bounds of its range. */
data class VolumeSnapshot(val level: Int, val maxVolume: Int, val minVolume: Int = 0)
