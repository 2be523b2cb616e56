/*
 * Forwards video ad playback callbacks from the tracking interface to an Open Measurement
 * MediaEvents object. Each callback writes a debug log line, sends its event, and logs a caught
 * failure instead of rethrowing it. Start and click use MediaEvents' own methods, while the
 * remaining callbacks check the session first and publish a named media event through its
 * publisher.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.tracking.TrackingEvents
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.media.MediaEvents
import com.iab.omid.library.jungroup.d.Preconditions

/**
 * The volume is fixed per instance and is passed only with the start event.
 */
internal class OmVideoEvents(
    private val mediaEvents: MediaEvents,
    private val volume: Float
) : TrackingEvents {

    /**
     * Called when the ad starts.
     */
    override suspend fun onStart() {
        DraraTixLog.d("onStart")
        try {
            // Start goes through MediaEvents itself and catches both exception types, as click
            // does.
            mediaEvents.start(volume)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error notifying video start with error msg - ${e.localizedMessage}")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video start with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Called when the ad is clicked.
     */
    override suspend fun onClick() {
        DraraTixLog.d("onClick")
        try {
            // Click reports a user interaction; failures are logged under the adUserInteraction
            // name.
            mediaEvents.click()
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video adUserInteraction with error msg - ${e.localizedMessage}")
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error notifying video adUserInteraction with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Called when the ad is paused.
     */
    override suspend fun onPause() {
        DraraTixLog.d("onPause")
        try {
            // Pause and every callback below bypass MediaEvents' own methods: they check that the
            // session is active, then publish the event by name, with each string sent exactly as
            // written. Only IllegalStateException is caught in these, so any other exception
            // reaches the caller.
            Preconditions.checkActive(mediaEvents.adSession)
            mediaEvents.adSession.publisher.publishMediaEvent("pause")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video pause with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Called when the third quartile of the ad video content is reached.
     */
    override suspend fun onThirdQuartile() {
        DraraTixLog.d("onThirdQuartile")
        try {
            Preconditions.checkActive(mediaEvents.adSession)
            // Event names differ in case: firstQuartile and thirdQuartile are camel case, while
            // midpoint is all lower case.
            mediaEvents.adSession.publisher.publishMediaEvent("thirdQuartile")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video thirdQuartile with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Called when the ad is resumed.
     */
    override suspend fun onResume() {
        DraraTixLog.d("onResume")
        try {
            Preconditions.checkActive(mediaEvents.adSession)
            mediaEvents.adSession.publisher.publishMediaEvent("resume")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video resume with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Called when the first quartile of the ad video content is reached.
     */
    override suspend fun onFirstQuartile() {
        DraraTixLog.d("onFirstQuartile")
        try {
            Preconditions.checkActive(mediaEvents.adSession)
            mediaEvents.adSession.publisher.publishMediaEvent("firstQuartile")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video firstQuartile with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Called when the mid point of the ad video content is reached.
     */
    override suspend fun onMidPoint() {
        DraraTixLog.d("onMidPoint")
        try {
            Preconditions.checkActive(mediaEvents.adSession)
            mediaEvents.adSession.publisher.publishMediaEvent("midpoint")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video midpoint with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Called when the ad is skipped.
     */
    override suspend fun onSkip() {
        DraraTixLog.d("onSkip")
        try {
            Preconditions.checkActive(mediaEvents.adSession)
            // Skip is published under the past-tense name skipped.
            mediaEvents.adSession.publisher.publishMediaEvent("skipped")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video skipped with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Called when the ad video content is complete.
     */
    override suspend fun onComplete() {
        DraraTixLog.d("onComplete")
        try {
            Preconditions.checkActive(mediaEvents.adSession)
            mediaEvents.adSession.publisher.publishMediaEvent("complete")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video complete with error msg - ${e.localizedMessage}")
        }
    }
}
