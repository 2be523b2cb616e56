package com.draratix.android.sdk.om

import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.network.NetworkController
import com.iab.omid.library.jungroup.Omid
import com.iab.omid.library.jungroup.adsession.Partner
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** A page that keeps every script run in it. */
class RecordingWebView(context: Context) : WebView(context) {
    val scripts = mutableListOf<String>()

    /**
     * Scripts are recorded but never run, and resultCallback is never called.
     */
    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        scripts += script
    }
}

/** Serves the measurement script at /omsdk.js on 127.0.0.1 and counts the requests. */
class ScriptServer(val script: String = "var omid = 'v1';") : AutoCloseable {
    var hits = 0
    /**
     * Port 0 lets the system pick a free port, which url() reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            hits++
            val found = exchange.requestURI.path == "/omsdk.js"
            val body = if (found) script.toByteArray() else ByteArray(0)
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) body.size.toLong() else -1)
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    override fun close() = server.stop(0)
}

val context: Context get() = RuntimeEnvironment.getApplication()

/** Activates the library for this test's application, as the SDK's caller does first. */
fun activateLibrary() {
    // Reset first, so activate applies to this test's Application even when an earlier test has
    // already activated the library.
    Omid.activationState.activated = false
    Omid.activate(context)
}

/** A manager as the SDK makes it; it has fetched the script from [url] when this returns. */
internal fun newManager(url: String): OmAdSessionManager = runBlocking {
    OmAdSessionManager(Partner("DraraTix", "1.0"), NetworkController(), ThreadAssert(), url, context, this, Dispatchers.IO)
}
