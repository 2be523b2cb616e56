/*
 * Runs JavaScript in one QuackJS context kept for the object's lifetime, so globals set by one
 * call stay visible to later calls. Each evaluating method wraps the caller's code in a JavaScript
 * try/catch that turns a thrown error into a string carrying the HyprEvalError marker. The Kotlin
 * side spots the marker, rethrows it, logs it and passes the text to every registered
 * JsErrorListener. If the context cannot be created, each method does nothing: hasValue returns
 * false and getValue returns null.
 */
package com.draratix.android.sdk.core.js

import com.draratix.android.sdk.analytics.AnalyticsTracker
import com.draratix.android.sdk.utility.DraraTixLog
import com.koushikdutta.quack.QuackContext

/**
 * This class represents the interpreter for containing the JavaScript state
 * and globals (whatever is put on the global object in qk engine)
 */

class JsInterpreter : JsBridge {
    /**
     * A creation failure arrives as an Error rather than an Exception, so that is what is caught;
     * a null context then turns every later call into a no-op.
     */
    private val context: QuackContext? = try{
        QuackContext.create()
    } catch (e: Error) {
        DraraTixLog.e("Error creating context: $e")
        null
    }
    private val listeners = ArrayList<JsErrorListener>()

    override fun addListener(listener: JsErrorListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: JsErrorListener) {
        listeners.remove(listener)
    }

    override fun hasValue(script: String): Boolean {
        if (context == null) {
            DraraTixLog.e("There was an error creating the JS Interpreter")
            return false
        }
        return try {
            // Script errors are not wrapped in JavaScript here, so success means only that
            // evaluate did not throw; the script's value is discarded.
            context.evaluate(script)
            true
        } catch (e: Exception) {
            DraraTixLog.e("Error loading shared code", e)
            for (listener in listeners) {
                // Falls back to the stack trace when the exception has no localized message, so
                // listeners always receive some text.
                val message = e.localizedMessage ?: e.stackTraceToString()
                listener.onError(message)
            }
            false
        }
    }

    override fun loadScript(script: String) {
        try {
            // The script runs as statements inside the try block, so response stays undefined
            // unless it throws, and then the final expression yields the marker string.
            val evaluateScript = """
          var response = undefined;
          try {
            $script
          } catch (error) {
            response = "HyprEvalError " + error;
          }
          response;
        """.trimIndent()
            val response = context?.evaluate(evaluateScript)
            if (response != null && response.toString().contains("HyprEvalError")) {
                throw Exception(response.toString())
            }
        } catch (e: Exception) {
            DraraTixLog.e("Evaluate $script failed with exception $e", e)
            for (listener in listeners) {
                val message = e.localizedMessage ?: e.stackTraceToString()
                listener.onError(message)
            }
        }
    }

    override fun getValue(script: String): Any? {
        var result: Any? = null
        try {
            // Here the script is assigned to response, so it must be a single expression; for
            // example, getValue("1 + 2") evaluates response = 1 + 2 and returns the context's
            // conversion of 3.
            val evaluateScript = """
          var response = undefined;
          try {
            response = $script
          } catch (error) {
            response = "HyprEvalError " + error;
          }
          response;
        """.trimIndent()

            val response = context?.evaluate(evaluateScript)
            // Any result whose text contains the marker counts as an error, and result stays null.
            if (response != null && response.toString().contains("HyprEvalError")) {
                throw Exception(response.toString())
            }

            result = response
        } catch (e: Exception) {
            DraraTixLog.e("evaluateScriptForResponse $script failed with exception $e", e)
            for (listener in listeners) {
                val message = e.localizedMessage ?: e.stackTraceToString()
                listener.onError(message)
            }
        }
        return result
    }

    override fun evaluate(constant: String, constructor: String) {
        try {
            // The const declaration sits outside the try, so a failing constructor still defines
            // the constant, bound to undefined; the script's value is the error string or
            // undefined.
            val script = """
          var constructorResponse = undefined;
          var errorResponse = undefined;
          try {
            constructorResponse = $constructor;
          } catch (error) {
            errorResponse = "HyprEvalError " + error;
          }
          const $constant = constructorResponse;
          errorResponse;
        """.trimIndent()

            val response = context?.evaluate(script)
            if (response != null && response.toString().contains("HyprEvalError")) {
                throw Exception(response.toString())
            }
        } catch (e: Exception) {
            DraraTixLog.e("insertGlobal $constant failed with exception $e", e)
            for (listener in listeners) {
                val message = e.localizedMessage ?: e.stackTraceToString()
                listener.onError(message)
            }
        }
    }

    override fun reset() {
    }

    fun setAnalyticsTracker(analyticsTracker: AnalyticsTracker) {
    }

    override fun putValue(name: String, obj: Any) {
        context?.globalObject?.set(name, obj)
    }

    override fun close() {
        context?.close()
    }

    override fun callFunction(name: String) {
        // Unlike the other evaluating methods this has no catch, so a failing call propagates to
        // the caller.
        context?.evaluate("$name()")
    }
}
