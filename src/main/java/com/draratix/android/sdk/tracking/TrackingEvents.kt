package com.draratix.android.sdk.tracking

/** Receives a video ad's playback events; each one does nothing unless overridden. */
interface TrackingEvents {
    /**
     * Default empty bodies let an implementer override only the events it needs.
     */
    suspend fun onStart() {}
    suspend fun onClick() {}
    suspend fun onPause() {}
    suspend fun onResume() {}
    suspend fun onFirstQuartile() {}
    suspend fun onMidPoint() {}
    suspend fun onThirdQuartile() {}
    suspend fun onSkip() {}
    suspend fun onComplete() {}
}
