/*
 * Hands each volume snapshot to scripts as the level divided by the span between max and min. For
 * example, level 5 with max 15 and min 0 passes 0.33333334 to
 * HYPRAudioStatusManager.onVolumeChange.
 */
package com.draratix.android.sdk.audio

import com.draratix.android.sdk.core.js.JsBridge

internal class VolumeChangeForwarder(private val jsEngine: JsBridge) : VolumeChangeListener {

    override fun onVolumeChange(volume: VolumeSnapshot) {
        val fraction = try {
            volume.level.toFloat() / (volume.maxVolume - volume.minVolume)
        } catch (e: ArithmeticException) {
            0f
        }
        jsEngine.loadScript("HYPRAudioStatusManager.onVolumeChange(" +
                "$fraction);")
    }
}
