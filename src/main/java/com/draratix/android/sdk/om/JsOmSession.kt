/*
 * Builds and starts an Open Measurement ad session for an HTML ad in a WebView, using a JSON
 * string of session settings. startSession parses the settings and builds the session context and
 * configuration. It creates the session only once the OM SDK is active, then registers the view
 * and starts measuring. The session sits in one field that getAdSession reads and clearSession
 * empties. The OmSession interface defaults reach it through getAdSession for obstructions,
 * finishing and trackers.
 */
package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.JsonHelper
import com.iab.omid.library.jungroup.Omid
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.AdSessionImpl
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import org.json.JSONException
import org.json.JSONObject

internal class JsOmSession(
    private val omPartner: Partner,
    private val sessionData: String
) : OmSession  {

    private var adSession: AdSession? = null

    @Throws(JSONException::class)
    override fun startSession(adView: View) {
        val sessionJson = JSONObject(sessionData)
        // JSONObject throws JSONException for unparsable data, and getBoolean throws it when
        // forVideo is missing or not a boolean; either way the method exits before any session
        // exists.
        val isJsVideo = sessionJson.getBoolean("forVideo")
        val customData = JsonHelper.getStringOrNull("customData", sessionJson)

        // Media events are owned by the ad's JavaScript only for video ads, otherwise they have no
        // owner; impressions are JavaScript-owned in both cases below.
        val owner = if (isJsVideo) Owner.JAVASCRIPT else Owner.NONE
        (adView as WebView).run {
            try {
                com.iab.omid.library.jungroup.d.Preconditions.checkNotNull("Partner is null", omPartner)
                com.iab.omid.library.jungroup.d.Preconditions.checkNotNull("WebView is null", this)
                // For example, a 300-character customData fails here and is only logged by the
                // catch below, so no session is kept.
                if (customData != null && customData.length > 256) {
                    throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
                }
                val adSessionContext = AdSessionContext(omPartner, this,
                    null, null, customData, AdSessionContextType.HTML)
                val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.DEFINED_BY_JAVASCRIPT, ImpressionType.DEFINED_BY_JAVASCRIPT, Owner.JAVASCRIPT, owner)

                if (!Omid.activationState.activated) {
                    throw IllegalStateException("Method called before OM SDK activation")
                }
                adSession = AdSessionImpl(adSessionConfiguration,
                    adSessionContext)
            } catch (ex: IllegalArgumentException) {
                DraraTixLog.e("Error creating or configuring open measurement ad session: ${ex.localizedMessage}")
            } catch (ex: IllegalStateException) {
                DraraTixLog.e("Error creating or configuring open measurement ad session: ${ex.localizedMessage}")
            }

            // If creation failed above, adSession is still null, so this registration and the
            // start below do nothing.
            registerAdView(adView)

            getAdSession()?.start()
        }
    }

    override fun clearSession() {
        adSession = null
    }

    override fun getAdSession(): AdSession? {
       return adSession
    }
}
