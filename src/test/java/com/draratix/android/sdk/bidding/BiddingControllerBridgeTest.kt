/*
 * Checks that BiddingControllerBridge reaches the script's HYPRBiddingController. The token comes
 * from getSessionToken, and loadBid passes placement and data through unchanged, even when they
 * hold quotes, backslashes, newlines and script fragments.
 */
package com.draratix.android.sdk.bidding

import com.draratix.android.sdk.core.js.JsInterpreter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiddingControllerBridgeTest {

    @Test
    fun tokenAndBidsGoThroughTheScriptController() {
        val js = JsInterpreter()
        js.loadScript("""
            var HYPRBiddingController = {
              getSessionToken: function () { return "token-" + 7; },
              loadBid: function (placement, data) { this.bid = placement + "|" + data; return placement.length > 0; }
            };
        """.trimIndent())
        val bridge = BiddingControllerBridge(js)

        assertEquals("token-7", bridge.getToken())
        // Spliced unescaped into script text, this placement would close the string and throw, so
        // the round trip shows the arguments are escaped or passed as values.
        val placement = "rewarded\"); throw 1; (\""
        val data = "{\"price\":\"1.5\\\\\"}\n'"
        assertTrue(bridge.loadBid(placement, data))
        assertEquals("$placement|$data", js.getValue("HYPRBiddingController.bid"))
    }
}
