/*
 * Runs one Open Measurement session for a native video ad described by a VastAd. startAdSession
 * drives the sequence: it turns the ad's OMID verifications into script resources, builds a
 * context and session, registers the view, creates the ad and media event objects, starts the
 * session, then signals load and impression. Most steps log failures instead of throwing, and
 * later steps test the nullable fields set by earlier ones, skipping when they are null. The
 * stored MediaEvents later backs the tracker from createVideoTracker.
 */
package com.draratix.android.sdk.om

import android.text.TextUtils
import android.view.View
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.AdVerification
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.tracking.TrackingEvents
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.Omid
import com.iab.omid.library.jungroup.adsession.AdEvents
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.AdSessionImpl
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.VerificationScriptResource
import com.iab.omid.library.jungroup.adsession.media.MediaEvents
import com.iab.omid.library.jungroup.adsession.media.VastProperties
import com.iab.omid.library.jungroup.d.Preconditions
import java.net.URL

internal class NativeOmSession(
    private val omPartner: Partner,
    private val omJSContent: String,
    private val vastAd: VastAd,
    private val customReferenceData: String,
    private val assert: ThreadAssert
) : OmSession {

    /**
     * Set only in startAdSession and cleared by clearAdSession; the two event objects below are
     * created from it and stay null when their creation step fails.
     */
    private var adSession: AdSession? = null
    private var adEvents: AdEvents? = null
    private var mediaEvents: MediaEvents? = null

    /**
     * A method that builds the AdSessionContext needed for the OM SDK to start a session.
     *
     * @param adVerifications A list of [AdVerification] used to build the verification script resources.
     *
     * @return the ad session context or null if the OM JS content is empty.
     */
    private fun buildAdSessionContext(adVerifications: ArrayList<AdVerification>): AdSessionContext? {
        // Stays null when omJSContent is empty, which makes startAdSession log and skip session
        // creation.
        var omAdSessionContext: AdSessionContext? = null
        if (omJSContent.isEmpty().not()) {
            val verifications: ArrayList<VerificationScriptResource?> = ArrayList<VerificationScriptResource?>()
            for (verification in adVerifications) {
                for (resource in verification.javaScriptResources) {
                    // A bad resource, such as a malformed URL or a missing vendor key, is logged
                    // and dropped by the catch below, so the loop goes on and the context is built
                    // from the remaining resources, possibly none.
                    try {
                        val vendorKey: String? = verification.vendorKey
                        val scriptUrl = URL(resource.value)
                        val parameters: String? = verification.verificationParameters

                        val openMeasurementResource: VerificationScriptResource? =
                            if (verification.verificationParameters != null) {
                                if (TextUtils.isEmpty(vendorKey)) {
                                    throw IllegalArgumentException("VendorKey is null or empty")
                                }
                                if (TextUtils.isEmpty(parameters)) {
                                    throw IllegalArgumentException("VerificationParameters is null or empty")
                                }
                                VerificationScriptResource(vendorKey, scriptUrl, parameters)
                            } else {
                                VerificationScriptResource(null, scriptUrl, null)
                            }

                        verifications.add(openMeasurementResource)
                    } catch (e: Exception) {
                        DraraTixLog.e("Error converting vast AdVerification to OM VerificationScriptResource - ${e.localizedMessage}")
                    }
                }
            }

            Preconditions.checkNotNull("Partner is null", omPartner)
            Preconditions.checkNotNull("OM SDK JS script content is null", omJSContent)
            // Not caught in this method: it reaches startAdSession's catch, so a 300-character
            // value means no session at all.
            if (customReferenceData.length > 256) {
                throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
            }
            omAdSessionContext = AdSessionContext(
                omPartner,
                null,
                omJSContent,
                verifications,
                customReferenceData,
                AdSessionContextType.NATIVE
            )
        }

        return omAdSessionContext
    }

    /**
     * Starts an open measurement ad session.
     *
     * @param adView - view you want to measure
     */
    fun startAdSession(adView: View) {
        try {
            // Copies the verifications into the ArrayList type buildAdSessionContext takes.
            buildAdSessionContext(ArrayList(vastAd.getOmidVerifications()))
                ?.let { context ->

                    val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                        CreativeType.VIDEO,
                        ImpressionType.BEGIN_TO_RENDER,
                        Owner.NATIVE,
                        Owner.NATIVE
                    )

                    // The OM SDK has to be activated before a session can be created
                    if (!Omid.activationState.activated) {
                        // Caught by the outer IllegalStateException handler, so adSession keeps
                        // whatever value it already had.
                        throw IllegalStateException("Method called before OM SDK activation")
                    }
                    // Only reached after the activation check.
                    adSession = AdSessionImpl(adSessionConfiguration, context)
                } ?: DraraTixLog.e("OM AdSessionContext is null.")
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error creating or configuring open measurement ad session: ${e.localizedMessage}")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error creating or configuring open measurement ad session: ${e.localizedMessage}")
        }

        // Runs whether or not a session was created above, outside the try blocks.
        registerAdView(adView)

        if (adSession != null) {
            try {
                // Both event objects come from the same session, before it is started.
                adEvents = AdEvents.createAdEvents(adSession)
                mediaEvents = MediaEvents.createMediaEvents(adSession)
            } catch (e: IllegalArgumentException) {
                DraraTixLog.e("Error creating ad or video events with error msg - ${e.localizedMessage}")
            } catch (e: IllegalStateException) {
                DraraTixLog.e("Error creating ad or video events with error msg - ${e.localizedMessage}")
            }
        }

        // Starting comes before the load and impression signals below, which go through this
        // session.
        adSession?.start()

        try {
            adEvents?.let {
                val linear = vastAd.linear

                // An offset of 0, or one not below the duration, marks the ad as not skippable.
                // For example offset 5000 with duration 30000 gives skippable at 5.0, while offset
                // 30000 gives not skippable.
                val loadEvent = if (linear.skipOffset != 0L && linear.skipOffset < linear.duration) {
                    VastProperties(true, linear.skipOffset / 1000f)
                } else {
                    VastProperties(false, null)
                }

                it.loaded(loadEvent)
            }
        } catch (e: Exception) {
            DraraTixLog.e("Error signaling ad load event with error msg - ${e.localizedMessage}")
        }

        try {
            // Sent right after the load event; nothing is sent when adEvents is null.
            adEvents?.impressionOccurred()
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error signaling impression with error msg - ${e.localizedMessage}")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error signaling impression with error msg - ${e.localizedMessage}")
        }

    }

    /**
     * Only the session reference is dropped; adEvents and mediaEvents keep their values, so
     * createVideoTracker can still return an OmVideoEvents afterwards.
     */
    fun clearAdSession() {
        adSession = null
    }

    /**
     * Wraps the stored MediaEvents with the given volume, or falls back to
     * OmSession.NoOpVideoTracker when startAdSession produced none.
     */
    fun createVideoTracker(volume: Float): TrackingEvents {
        return mediaEvents?.let {
            OmVideoEvents(it, volume)
        } ?: OmSession.NoOpVideoTracker()
    }

    // OmSession's names for the members above.
    override fun getAdSession(): AdSession? = adSession
    override fun startSession(adView: View) = startAdSession(adView)
    override fun clearSession() = clearAdSession()
    override fun getTracker(volume: Float): TrackingEvents = createVideoTracker(volume)
}
