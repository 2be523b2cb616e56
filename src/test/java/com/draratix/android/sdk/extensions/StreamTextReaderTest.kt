/*
 * Checks that the readText extension decodes a stream's bytes as UTF-8, multi-byte characters
 * included, and closes the stream afterwards.
 */
package com.draratix.android.sdk.extensions

import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StreamTextReaderTest {

    @Test
    fun readsUtf8AndCloses() {
        var closed = false
        val text = "prix: 5 €, naïve ✓"
        val stream = object : ByteArrayInputStream(text.toByteArray(Charsets.UTF_8)) {
            override fun close() { closed = true }
        }
        assertEquals(text, stream.readText())
        assertTrue(closed)
    }
}
