package com.draratix.android.sdk.network

import com.draratix.android.sdk.extensions.readText
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Sends HTTP requests; blocking, so it is called off the main thread. */
class NetworkController {
    /** GETs [url] and returns its body as text on a 2xx answer. */
    fun fetch(url: String, request: NetworkRequest): NetworkResult = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Timeouts are set before responseCode, which is what opens the connection.
            connection.connectTimeout = request.connectTimeoutMillis
            connection.readTimeout = request.readTimeoutMillis
            if (connection.responseCode in 200..299) {
                NetworkResult.NetworkSuccess(connection.inputStream.readText())
            } else {
                NetworkResult.NetworkFailure
            }
        } finally {
            // Runs for both outcomes, after the body has been read on success.
            connection.disconnect()
        }
    } catch (e: IOException) {
        // Also covers malformed URLs and timeouts, since both are IOExceptions.
        NetworkResult.NetworkFailure
    }
}
