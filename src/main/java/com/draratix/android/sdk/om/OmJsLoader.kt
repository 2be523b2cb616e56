/*
 * Returns the Open Measurement script text, preferring a cached file on the device over a
 * download. A cache hit skips the network entirely. A download is written to the cache for later
 * calls, and a failed download yields null.
 */
package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.network.NetworkRequest
import com.draratix.android.sdk.network.NetworkResult
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.withContext

/**
 *  Fetches the JS from cache or its url and returns the content
 */
internal class OmJsLoader(
    private val context: Context,
    private val session: OmAdSessionManager,
    private val url: String
) {

    suspend fun load(): String? {
        // The cache name is the url's last path segment, so a url ending in /js/omid.js is cached
        // as omid.js; a url with no slash is used whole.
        val cachedFileName = url.substringAfterLast("/")
        val jsFileFromCache = withContext(session.ioDispatcher) {
            cachedJsFile(context, cachedFileName)
        }
        if (jsFileFromCache.exists()) {
            return jsFileFromCache.readText()
        }

        val result = session.networkController.fetch(
            url,
            NetworkRequest()
        )
        if (result !is NetworkResult.NetworkSuccess) {
            DraraTixLog.e("Error with network call to fetch OM SDK js library. $url")
            return null
        }

        val jsSource = result.data as String
        try {
            withContext(session.ioDispatcher) {
                writeCachedJsFile(
                    context,
                    cachedFileName,
                    jsSource
                )
            }
        } catch (ex: Exception) {
            // A failed write is only logged; the downloaded text is still returned.
            DraraTixLog.e("Unable to store Open Measurement JS")
        }
        return jsSource
    }

}
