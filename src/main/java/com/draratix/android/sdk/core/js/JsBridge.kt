package com.draratix.android.sdk.core.js

import java.io.Closeable

/**
 * The JavaScript engine as the SDK uses it: scripts are run and values read back or put on the
 * global object, and script errors reach every [JsErrorListener].
 */
interface JsBridge : Closeable {
    fun addListener(listener: JsErrorListener)
    fun removeListener(listener: JsErrorListener)
    fun hasValue(script: String): Boolean
    fun loadScript(script: String)
    fun getValue(script: String): Any?
    fun evaluate(constant: String, constructor: String)
    fun reset()
    fun putValue(name: String, obj: Any)
    /**
     * Being Closeable, the bridge works with Kotlin's use block or try-with-resources.
     */
    override fun close()
    /**
     * Takes only the function name; no arguments can be passed.
     */
    fun callFunction(name: String)
}
