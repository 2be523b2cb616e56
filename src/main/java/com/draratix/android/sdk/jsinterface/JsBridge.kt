/*
 * Exposes a fixed set of methods to page JavaScript and forwards each call unchanged to a
 * WebViewMessenger as postMessage(name, payload), where name matches the method name and payload
 * is the string argument, or null for calls without arguments.
 */
package com.draratix.android.sdk.jsinterface

import android.webkit.JavascriptInterface
import com.draratix.android.sdk.webview.JsMessageHandler
import com.draratix.android.sdk.webview.WebViewMessenger

class JsBridge(onJSMessageHandler: JsMessageHandler) {

    /**
     * The handler is stored as a WebViewMessenger, which compiles only because JsMessageHandler is
     * a subtype of it.
     */
    val messenger : WebViewMessenger = onJSMessageHandler

    @JavascriptInterface
    fun abort(context : String) {
        messenger.postMessage("abort", context)
    }

    @JavascriptInterface
    fun adDidComplete() {
        messenger.postMessage("adDidComplete", null)
    }

    @JavascriptInterface
    fun audioEvent(event: String) {
        messenger.postMessage("audioEvent", event)
    }

    @JavascriptInterface
    fun closeAd() {
        messenger.postMessage("closeAd", null)
    }

    /**
     * @param presentDialogJsonString stringified dialog parameters
     */
    @JavascriptInterface
    fun presentDialog(presentDialogJsonString: String) {
        messenger.postMessage("presentDialog", presentDialogJsonString)
    }

    @JavascriptInterface
    fun endOMSession() {
        messenger.postMessage("endOMSession", null)
    }

    @JavascriptInterface
    fun setClosable(isClosable: Boolean) {
        // The boolean travels as the text "true" or "false", since every payload is a string.
        messenger.postMessage("setClosable", isClosable.toString())
    }

    @JavascriptInterface
    fun setRecoveryPostParameters(params: String) {
        messenger.postMessage("setRecoveryPostParameters", params)
    }

    @JavascriptInterface
    fun startOMSession(sessionData: String) {
        messenger.postMessage("startOMSession", sessionData)
    }

    /**
     * @param webTrafficJsonString stringified web traffic parameters
     */
    @JavascriptInterface
    fun startWebtraffic(webTrafficJsonString: String) {
        messenger.postMessage("startWebtraffic", webTrafficJsonString)
    }

    @JavascriptInterface
    fun payoutComplete() {
        messenger.postMessage("payoutComplete", null)
    }

    @JavascriptInterface
    fun pageReady() {
        messenger.postMessage("pageReady", null)
    }

    @JavascriptInterface
    fun setTrampoline(trampoline: String) {
        messenger.postMessage("setTrampoline", trampoline)
    }
}
