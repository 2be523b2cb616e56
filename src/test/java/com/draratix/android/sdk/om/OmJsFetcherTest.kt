package com.draratix.android.sdk.om

import android.widget.VideoView
import com.draratix.android.sdk.model.vast.VastAd
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OmJsFetcherTest {

    /** The manager fetches the measurement script from the network once, then from the cache. */
    @Test
    fun fetchesTheScriptOnceThenReadsTheCache() {
        // Both managers share one server. The second one reads the cached file, so the server
        // counts a single hit.
        ScriptServer().use { server ->
            assertEquals(server.script, newManager(server.url("/omsdk.js")).omJsSource)
            assertEquals(server.script, newManager(server.url("/omsdk.js")).omJsSource)
            assertEquals(1, server.hits)
        }
    }

    /** A failed fetch leaves no script, so native video tracking does not start. */
    @Test
    fun failedFetchLeavesNoScript() {
        // The library is activated so that the false result comes from the missing script, not
        // from an inactive library.
        activateLibrary()
        ScriptServer().use { server ->
            val manager = newManager(server.url("/missing.js"))
            assertNull(manager.omJsSource)
            val ad = VastAd.VastAdParser.parse(JSONObject("""{"Ad":{}}"""))
            assertFalse(manager.startVideoTracking(VideoView(context), ad, ""))
            // A 404 writes no cache file.
            assertFalse(cachedJsFile(context, "missing.js").exists())
        }
    }
}
