package com.draratix.android.sdk.om

import android.view.View
import com.draratix.android.sdk.tracking.TrackingEvents
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionImpl
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import java.util.Collections
import org.json.JSONException

internal interface OmSession {

    /**
     * Cleans up the om session and stops tracking the ad for viewability
     */
    fun finishSession() {
        (getAdSession() as AdSessionImpl?)?.apply {
            // Does nothing once finished is set, so a repeated call only clears the held reference
            // below.
            if (!finished) {
                adViewRef.clear()
                if (!finished) {
                    friendlyObstructions.clear()
                }
                // Set before teardown so that later removeAllObstructions, registerAdView and
                // removeObstruction calls on this object do nothing.
                finished = true
                com.iab.omid.library.jungroup.b.SessionBridge.call(publisher.webView, "finishSession")
                val sessionRegistry = com.iab.omid.library.jungroup.b.AdSessionRegistry.INSTANCE
                // Read before removal so the shared teardown below runs only when the count goes
                // from some to none, not on every finish.
                val hadActiveSessions = sessionRegistry.activeAdSessions.size > 0
                sessionRegistry.adSessions.remove(this)
                sessionRegistry.activeAdSessions.remove(this)
                // The last active session is gone, so the shared walker and observers are stopped
                if (hadActiveSessions && sessionRegistry.activeAdSessions.size <= 0) {
                    val lifecycle = com.iab.omid.library.jungroup.b.SessionLifecycleManager.getInstance()
                    val walker = com.iab.omid.library.jungroup.walking.AdViewWalker.INSTANCE
                    val handler = com.iab.omid.library.jungroup.walking.AdViewWalker.timerHandler
                    // The callback is removed and the field nulled only when one is set, so a
                    // second teardown skips this step.
                    if (handler != null) {
                        handler.removeCallbacks(com.iab.omid.library.jungroup.walking.AdViewWalker.timer)
                        com.iab.omid.library.jungroup.walking.AdViewWalker.timerHandler = null
                    }
                    walker.lastWalkViews.clear()
                    com.iab.omid.library.jungroup.walking.AdViewWalker.walkHandler.post(com.iab.omid.library.jungroup.walking.WalkTask(walker))
                    val state = com.iab.omid.library.jungroup.b.SharedSessionState.INSTANCE
                    state.observing = false
                    state.foreground = false
                    state.volumeListener = null
                    val contentObserver = lifecycle.volumeObserver
                    contentObserver.context.contentResolver.unregisterContentObserver(contentObserver)
                }
                publisher.release()
                // publisher is null from here on. The finished check keeps later calls from reaching it.
                publisher = null
            }
        }
        // Runs even with no session or an already finished one, so the implementation always drops
        // its reference.
        clearSession()
    }

    /**
     * Removes all previous registrations made with addObstruction()
     */
    fun removeAllObstructions() {
        (getAdSession() as AdSessionImpl?)?.apply {
            if (!finished) {
                friendlyObstructions.clear()
            }
        }
    }

    /**
     * Registers a view as a friendly obstruction to Open Measurement. Elements inside this view
     * will return that they are obstructed
     *
     * @param friendlyObstruction The view to add as an obstruction
     * @param purpose A category associated with the view
     */
    fun addObstruction(friendlyObstruction: View,
                       purpose: FriendlyObstructionPurpose) {
        try {
            getAdSession()?.apply {
                addFriendlyObstruction(friendlyObstruction, purpose)
            }
        } catch (ex: IllegalArgumentException) {
            DraraTixLog.e("Error registering obstruction with error msg - ${ex.localizedMessage}")
        }
    }

    /**
     * Registers the view that shows the ad with Open Measurement
     */
    fun registerAdView(adView: View) {
        (getAdSession() as AdSessionImpl?)?.apply {
            if (!finished) {
                com.iab.omid.library.jungroup.d.Preconditions.checkNotNull("AdView is null", adView)
                // Re-registering the view already held is skipped. Views are compared by identity,
                // not equality.
                if (adViewRef.get() !== adView) {
                    setAdView(adView)
                    publisher.clearLastViewState()
                    // Another session can no longer hold this ad view
                    val sessions = Collections.unmodifiableCollection(com.iab.omid.library.jungroup.b.AdSessionRegistry.INSTANCE.adSessions)
                    if (sessions != null && !sessions.isEmpty()) {
                        // Only other sessions holding this same view instance lose it. This
                        // session keeps its reference.
                        for (other in sessions) {
                            if (other !== this && other.adViewRef.get() === adView) {
                                other.adViewRef.clear()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes a previously registered friendly obstruction
     */
    fun removeObstruction(friendlyObstruction: View) {
        try {
            (getAdSession() as AdSessionImpl?)?.apply {
                if (!finished) {
                    // Matches by view identity and removes only the first matching entry.
                    val obstruction = friendlyObstructions.firstOrNull { it.viewRef.get() === friendlyObstruction }
                    if (obstruction != null) {
                        friendlyObstructions.remove(obstruction)
                    }
                }
            }
        } catch (ex: IllegalArgumentException) {
            DraraTixLog.e("Error removing registered obstruction with error msg - ${ex.localizedMessage}")
        }
    }


    fun getTracker(volume: Float): TrackingEvents {
        // This default ignores the volume and always returns a no-op tracker.
        return NoOpVideoTracker()
    }

    @Throws(JSONException::class)
    fun startSession(adView: View)

    fun clearSession()

    fun getAdSession(): AdSession?

    class NoOpVideoTracker : TrackingEvents
}
