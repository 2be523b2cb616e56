/*
 * Holds at most one Open Measurement session at a time: a JavaScript one for a WebView ad or a
 * native one for a VAST video. On creation it launches a fetch of the measurement script into
 * omJsSource, and native video tracking can begin only after that value is set. injectScript and
 * startVideoTracking fill the single adSession slot, and the obstruction and tracker methods
 * forward to it. endSession finishes the session and empties the slot so another can start. Every
 * method here except getVideoTracker asserts the main thread.
 */
package com.draratix.android.sdk.om

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.VideoView
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.network.NetworkController
import com.draratix.android.sdk.tracking.TrackingEvents
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Partner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * A class responsible for managing an ad session for DRARATIX
 */
internal class OmAdSessionManager constructor(
    private val omPartner: Partner,
    val networkController: NetworkController,
    private val assert: ThreadAssert,
    val omSdkUrl: String,
    val context: Context,
    private val coroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher
) : OmAdSession, CoroutineScope {

    /**
     * Delegates to the supplied scope, so the launch in init runs there and is cancelled along
     * with that scope.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Null means no session; while it is non-null, both start methods return without doing
     * anything until endSession clears it.
     */
    private var adSession: OmSession? = null

    /**
     * Stays null until the fetch started in init finishes, and stays null if that fetch fails.
     */
    var omJsSource: String? = null

    init {
        // Fetches the measurement script, from the cache or the network, as the manager is made.
        launch { OmJsFetcher(this@OmAdSessionManager).fetch() }
    }

    override fun registerFriendlyObstruction(
        friendlyObstruction: View,
        purpose: FriendlyObstructionPurpose,
        customData: String?
    ) {
        assert.runningOnMainThread()
        try {
            // Without a session this does nothing; obstruction errors are logged rather than
            // thrown.
            adSession?.addObstruction(friendlyObstruction, purpose)
        } catch (ex: IllegalArgumentException) {
            DraraTixLog.e("Error registering obstruction with error msg - ${ex.localizedMessage}")
        }
    }

    override fun removeAllFriendlyObstructions() {
        assert.runningOnMainThread()
        try {
            adSession?.removeAllObstructions()
        } catch (ex: IllegalArgumentException) {
            DraraTixLog.e("Error removing all friendly obstruction with error msg - ${ex.localizedMessage}")
        }
    }


    override fun endSession() {
        assert.runningOnMainThread()
        adSession?.finishSession()
        adSession = null
    }

    override fun getVideoTracker(volume: Float): TrackingEvents {
        // With no session, callers still get a tracker, one whose events do nothing.
        return adSession?.getTracker(volume) ?: NoOpTracker()
    }

    override fun removeFriendlyObstruction(friendlyObstruction: View) {
        assert.runningOnMainThread()
        try {
            adSession?.removeObstruction(friendlyObstruction)
        } catch (ex: IllegalArgumentException) {
            DraraTixLog.e("Error removing registered obstruction with error msg - ${ex.localizedMessage}")
        }
    }

    override fun injectScript(webView: WebView, sessionData: String) {
        assert.runningOnMainThread()
        // A second call while any session is held, JS or native, is ignored.
        if (adSession != null) {
            DraraTixLog.d("Existing Ad Session already exists.")
            return
        }

        try {
            val session = JsOmSession(omPartner, sessionData)
            adSession = session
            session.startSession(webView)
        } catch (ex: JSONException) {
            DraraTixLog.d("Error starting js om ad session - ${ex.localizedMessage}")
        }
    }

    override fun startVideoTracking(adView: VideoView, vastAd: VastAd, customData: String): Boolean {
        assert.runningOnMainThread()
        if (adSession != null) {
            DraraTixLog.d("Existing Ad Session already exists.")
            return false
        }
        // Read once into a local, which the checks below can smart cast and which cannot change
        // between the check and its use.
        val jsSource = omJsSource
        if (jsSource == null || jsSource.isEmpty()) {
            DraraTixLog.d("OM JS does not exist or is empty")
            return false
        }

        try {
            val session = NativeOmSession(
                omPartner,
                jsSource,
                vastAd,
                customData,
                assert
            )
            adSession = session
            session.startSession(adView)
            // True means a native session was created and started; false covers an existing
            // session, no script yet, or session data that raised JSONException.
            return true
        } catch (ex: JSONException) {
            DraraTixLog.d("Error starting native om ad session - ${ex.localizedMessage}")
        }
        return false
    }

    class NoOpTracker: TrackingEvents
}
