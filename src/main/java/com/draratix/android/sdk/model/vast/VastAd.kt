/*
 * Turns a JSON form of a VAST ad into a VastAd and offers getters that pull click, impression and
 * tracking URLs out of it. The nested parser reads everything under the "Ad" object. Impression
 * values are required and throw a JSONException when missing, while other fields fall back to
 * defaults or empty lists. The getters only read the parsed lists, filtering blank URLs and
 * grouping entries by event, offset or name.
 */
package com.draratix.android.sdk.model.vast

import com.draratix.android.sdk.utility.JsonHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class VastAd(
    val impressions: List<Impression>,
    val linear: Linear,
    val viewableImpressions: List<ViewableImpression>,
    val adVerifications: List<AdVerification>
) {
    object VastAdParser {
        /**
         * Maps each index through getJSONObject, so any element that is not an object makes the
         * whole parse throw.
         */
        private fun JSONArray.jsonObjects(): List<JSONObject> = (0 until length()).map(::getJSONObject)

        @JvmStatic
        @Throws(JSONException::class)
        fun parse(vastAdJson: JSONObject): VastAd {
            // getJSONObject throws when "Ad" is absent, so unlike the fields below it has no
            // default.
            val adJson = vastAdJson.getJSONObject("Ad")
            // A missing array gives an empty list through orEmpty, but each present entry needs a
            // "value" string because getString throws otherwise.
            val impressions = adJson.optJSONArray("Impressions")
                ?.jsonObjects()
                ?.map { Impression(it.getString("value")) }
                .orEmpty()
            // The as? cast means a "Linear" of any other JSON type, such as an array, yields
            // Linear() instead of throwing.
            val linear = (adJson.opt("Linear") as? JSONObject)?.let { l ->
                val duration = l.optLong("Duration")
                val skipOffset = l.optLong("skipoffset")
                val mediaFile = (l.opt("MediaFile") as? JSONObject)?.let { m ->
                    val value = m.optString("value")
                    val type = m.optString("type")
                    // Width and height are read but not passed on
                    m.optLong("width")
                    m.optLong("height")
                    MediaFile(value, type)
                } ?: MediaFile()
                val trackings = l.optJSONArray("Trackings")
                    ?.jsonObjects()
                    ?.map {
                        Tracking(it.optLong("offset"), it.optString("value"), it.optString("event"))
                    }
                    .orEmpty()
                val videoClicks = l.optJSONArray("VideoClicks")
                    ?.jsonObjects()
                    ?.map { VideoClick(it.optString("name"), it.optString("value")) }
                    .orEmpty()

                Linear(duration, skipOffset, mediaFile, trackings, videoClicks)
            } ?: Linear()
            val viewableImpressions = adJson.optJSONArray("ViewableImpression")
                ?.jsonObjects()
                ?.map { ViewableImpression(it.optString("name"), it.optString("value")) }
                .orEmpty()
            val adVerifications =
                adJson.optJSONArray("AdVerifications")
                    ?.jsonObjects()
                    ?.map {
                        val vendor = it.optString("vendor")
                        val javaScriptResources =
                            it.optJSONArray("JavaScriptResources")?.jsonObjects()?.map { rs ->
                                JavaScriptResource(
                                    rs.optString("value"),
                                    rs.optString("apiFramework"),
                                    rs.optBoolean("browserOptional")
                                )
                            }.orEmpty()
                        val trackings = it.optJSONArray("Trackings")
                            ?.jsonObjects()
                            ?.map {
                                Tracking(
                                    it.optLong("offset"),
                                    it.optString("value"),
                                    it.optString("event")
                                )
                            }
                            .orEmpty()
                        // A missing VerificationParameters object leaves verificationParams null.
                        val verificationParams = it.optJSONObject("VerificationParameters")?.let {
                            JsonHelper.optStringOrNull("value", it)
                        }
                        AdVerification(vendor, javaScriptResources, trackings, verificationParams)
                    }
                    .orEmpty()

            return VastAd(impressions, linear, viewableImpressions, adVerifications)
        }
    }

    /**
     * Returns the first non-blank ClickThrough value, or null when there is none.
     */
    fun getClickThroughUrl(): String? {
        return linear.videoClicks.firstOrNull {
            it.name == "ClickThrough" && it.value.isNotBlank()
        }?.value
    }

    fun getClickTrackingUrls(): List<String> {
        return linear.videoClicks.filter {
            it.name == "ClickTracking" && it.value.isNotBlank()
        }.map {
            it.value
        }
    }

    /**
     * Each event maps to all its URLs in list order. For example, two "start" trackings give
     * "start" -> [a, b].
     */
    fun getEventTrackingUrls(): Map<String, List<String>> {
        return linear.trackings.filter {
            it.event != "progress" && it.value.isNotBlank()
        }.groupByTo(HashMap(), { it.event }) { it.value }
    }

    /**
     * Impression URLs are not filtered for blanks, unlike the click and tracking getters.
     */
    fun getImpressionUrls(): List<String> {
        return impressions.map {
            it.url
        }
    }

    /**
     * Keeps a verification when at least one resource has a non-empty value, apiFramework exactly
     * "omid" and browserOptional true.
     */
    fun getOmidVerifications(): List<AdVerification> {
        return adVerifications.filter {
            it.javaScriptResources.any { resource ->
                resource.value.isNotEmpty() &&
                        resource.apiFramework == "omid" &&
                        resource.browserOptional
            }
        }
    }

    /**
     * Integer division buckets offsets, so 1500 and 1999 both land under key 1, and 999 lands
     * under 0.
     */
    fun getProgressTrackingUrls(): Map<Long, List<String>> {
        return linear.trackings.filter {
            it.event == "progress" && it.value.isNotBlank()
        }.groupByTo(HashMap(), { it.offset / 1000 }) { it.value }
    }

    /**
     * No blank filtering here, so entries with an empty name group under "".
     */
    fun getViewableTrackingUrls(): Map<String, List<String>> {
        return viewableImpressions.groupByTo(HashMap(), { it.name }) { it.value }
    }
}
