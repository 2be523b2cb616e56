package com.draratix.android.sdk.core.js

/**
 * The JavaScript engine as the SDK uses it: scripts are run and values read back or put on the
 * global object, and script errors reach every [JsErrorListener]. It is [a] under readable names;
 * each obfuscated member hands on to its readable one.
 */
interface JsBridge : a {
    fun addListener(listener: JsErrorListener)
    fun removeListener(listener: JsErrorListener)
    fun hasValue(script: String): Boolean
    fun loadScript(script: String)
    fun getValue(script: String): Any?
    fun evaluate(constant: String, constructor: String)
    fun reset()
    fun putValue(name: String, obj: Any)
    override fun close()
    fun callFunction(name: String)

    override fun a(name: String): Any? = getValue(name)
    override fun a() = reset()
    override fun a(listener: d) = addListener(listener)
    override fun a(name: String, value: Any) = putValue(name, value)
    override fun a(first: String, second: String) = evaluate(first, second)
    override fun b(listener: d) = removeListener(listener)
    override fun b(name: String): Boolean = hasValue(name)
    override fun c(script: String) = loadScript(script)
    override fun e(script: String) = callFunction(script)
}
