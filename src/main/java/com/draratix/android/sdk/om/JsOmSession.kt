package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.JsonHelper
import com.iab.omid.library.jungroup.a_2
import com.iab.omid.library.jungroup.adsession.b
import com.iab.omid.library.jungroup.adsession.c
import com.iab.omid.library.jungroup.adsession.d
import com.iab.omid.library.jungroup.adsession.e
import com.iab.omid.library.jungroup.adsession.f
import com.iab.omid.library.jungroup.adsession.h
import com.iab.omid.library.jungroup.adsession.i
import com.iab.omid.library.jungroup.adsession.j
import com.iab.omid.library.jungroup.adsession.l
import org.json.JSONException
import org.json.JSONObject

internal class JsOmSession(
    private val omPartner: j,
    private val sessionData: String
) : OmSession  {

    private var adSession: b? = null

    /**
     * adView must be a WebView. Any other view throws ClassCastException.
     */
    @Throws(JSONException::class)
    override fun startSession(adView: View) {
        val sessionJson = JSONObject(sessionData)
        // Throws JSONException, passed to the caller, when "forVideo" is missing or not a boolean.
        val isJsVideo = sessionJson.getBoolean("forVideo")
        val customData = JsonHelper.getStringOrNull("customData", sessionJson)

        val owner = if (isJsVideo) i.JAVASCRIPT else i.NONE
        (adView as WebView).run {
            try {
                com.iab.omid.library.jungroup.d.d.a("Partner is null", omPartner)
                com.iab.omid.library.jungroup.d.d.a("WebView is null", this)
                // Custom data longer than 256 characters is rejected and caught below, so no
                // session is created.
                if (customData != null && customData.length > 256) {
                    throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
                }
                val adSessionContext = d(omPartner, this,
                    null, null, customData, e.HTML)
                val adSessionConfiguration = c.a(f.DEFINED_BY_JAVASCRIPT,
                    h.DEFINED_BY_JAVASCRIPT, i.JAVASCRIPT, owner)

                if (!a_2.a.a) {
                    throw IllegalStateException("Method called before OM SDK activation")
                }
                adSession = l(adSessionConfiguration,
                    adSessionContext)
            } catch (ex: IllegalArgumentException) {
                DraraTixLog.e("Error creating or configuring open measurement ad session: ${ex.localizedMessage}")
            } catch (ex: IllegalStateException) {
                DraraTixLog.e("Error creating or configuring open measurement ad session: ${ex.localizedMessage}")
            }

            // If creation failed, adSession is still null, and this call and the one below do
            // nothing.
            registerAdView(adView)

            getAdSession()?.a()
        }
    }

    override fun clearSession() {
        adSession = null
    }

    override fun getAdSession(): b? {
       return adSession
    }
}
