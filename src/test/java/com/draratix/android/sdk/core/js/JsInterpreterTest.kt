/*
 * Tests JsInterpreter's round trips between scripts and Kotlin: loading scripts, reading
 * expression values (numbers come back as Number, undefined as null), binding a named result with
 * evaluate, exposing a Kotlin object with putValue, and calling global functions. It also checks
 * that each script error is reported to every registered JsErrorListener.
 */
package com.draratix.android.sdk.core.js

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsInterpreterTest {

    class Greeter {
        fun greet(name: String) = "hello $name"
    }

    @Test
    fun runsScriptsAndExchangesValues() {
        val js = JsInterpreter()
        js.loadScript("function twice(x) { return x * 2; }")
        // Script numbers come back as a Number, so the result is converted to a Double before
        // comparing.
        assertEquals(42.0, (js.getValue("twice(21)") as Number).toDouble(), 0.0)
        js.evaluate("CONFIG", "({ name: 'cfg' })")
        assertEquals("cfg", js.getValue("CONFIG.name"))
        js.putValue("Greeter", Greeter())
        assertEquals("hello js", js.getValue("Greeter.greet('js')"))
        assertNull(js.getValue("undefined"))
        js.loadScript("var calls = 0; function tick() { calls++; }")
        js.callFunction("tick")
        js.callFunction("tick")
        assertEquals(2.0, (js.getValue("calls") as Number).toDouble(), 0.0)
        js.close()
    }

    @Test
    fun scriptErrorsReachEveryListener() {
        val js = JsInterpreter()
        val first = ArrayList<String>()
        val second = ArrayList<String>()
        js.addListener(object : JsErrorListener { override fun onError(message: String) { first += message } })
        js.addListener(object : JsErrorListener { override fun onError(message: String) { second += message } })

        // A missing global makes getValue return null and reports a ReferenceError as the first
        // error.
        assertNull(js.getValue("missing.value"))
        js.loadScript("throw new Error('boom')")
        js.evaluate("BROKEN", "missingCtor()")
        // Text that does not parse makes hasValue return false and is the fourth error; the valid
        // expression below adds none, which is why the count is 4.
        assertFalse(js.hasValue("this is not a script"))
        assertTrue(js.hasValue("1"))

        assertEquals(4, first.size)
        assertEquals(first, second)
        assertTrue(first[0], first[0].startsWith("HyprEvalError ReferenceError"))
        assertTrue(first[1], first[1].contains("boom"))
        assertTrue(first[2], first[2].contains("missingCtor"))
    }
}
