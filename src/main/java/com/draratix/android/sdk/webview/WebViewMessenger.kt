package com.draratix.android.sdk.webview

/** Takes the messages an ad web page sends: a message name and an optional string payload. */
interface WebViewMessenger {
    /**
     * data may be null; the name alone must identify the message.
     */
    fun postMessage(name: String, data: String?)
}
