package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import android.widget.VideoView
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.tracking.TrackingEvents
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose

/**
 * Measures the ad on show: one session at a time, for a WebView or a video view, with its friendly
 * obstructions. Joined to the short Java form [com.draratix.android.sdk.om.g], whose calls it
 * passes on.
 */
internal interface OmAdSession : com.draratix.android.sdk.om.g {
    fun registerFriendlyObstruction(friendlyObstruction: View, purpose: FriendlyObstructionPurpose, customData: String?)
    fun finish()
    fun start()
    fun getVolumeTracker(volume: Float): TrackingEvents
    fun registerView(friendlyObstruction: View)
    fun injectScript(webView: WebView, sessionData: String)
    fun startVideoTracking(adView: VideoView, vastAd: VastAd, customData: String): Boolean

    override fun a(volume: Float): com.draratix.android.sdk.tracking.a = getVolumeTracker(volume)
    override fun a() = start()
    override fun a(view: View) = registerView(view)
    override fun a(view: View, obstructionPurpose: FriendlyObstructionPurpose, reason: String?) =
        registerFriendlyObstruction(view, obstructionPurpose, reason)
    override fun a(webView: WebView, customData: String) = injectScript(webView, customData)
    override fun a(videoView: VideoView, ad: com.draratix.android.sdk.model.vast.a, customReferenceData: String) =
        startVideoTracking(videoView, ad as VastAd, customReferenceData)
    override fun b() = finish()
}
