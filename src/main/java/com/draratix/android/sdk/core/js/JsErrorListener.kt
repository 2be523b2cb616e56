package com.draratix.android.sdk.core.js

/** Receives the text of each script error of a [JsBridge]. */
interface JsErrorListener {
    /**
     * Receives only the message text, with no stack or position information.
     */
    fun onError(message: String)
}
