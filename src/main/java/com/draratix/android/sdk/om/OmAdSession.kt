package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import android.widget.VideoView
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.tracking.TrackingEvents
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose

/**
 * Measures the ad on show: one session at a time, for a WebView or a video view, with its friendly
 * obstructions.
 */
internal interface OmAdSession {
    /**
     * customData may be null; the purpose tells the OM SDK why the view overlaps the ad.
     */
    fun registerFriendlyObstruction(friendlyObstruction: View, purpose: FriendlyObstructionPurpose, customData: String?)
    fun removeAllFriendlyObstructions()
    fun endSession()
    fun getVideoTracker(volume: Float): TrackingEvents
    fun removeFriendlyObstruction(friendlyObstruction: View)
    fun injectScript(webView: WebView, sessionData: String)
    /**
     * Unlike injectScript, takes the VAST ad and a non-null custom data string.
     */
    fun startVideoTracking(adView: VideoView, vastAd: VastAd, customData: String): Boolean
}
