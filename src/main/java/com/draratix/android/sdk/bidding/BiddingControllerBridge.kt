/*
 * Runs each call as a script expression on HYPRBiddingController and casts the result, which
 * throws if the script returns another type. JSONObject.quote makes each argument an escaped
 * string literal.
 */
package com.draratix.android.sdk.bidding

import com.draratix.android.sdk.core.js.JsBridge
import org.json.JSONObject

/**
 * Bridges bidding calls to the JS HYPRBiddingController.
 */
internal class BiddingControllerBridge(private val jsEngine: JsBridge) : BiddingToken {

    override fun loadBid(placementName: String, bidResponseData: String): Boolean {
        return jsEngine.getValue("HYPRBiddingController" +
                ".loadBid(${JSONObject.quote(placementName)}, ${JSONObject.quote(bidResponseData)});") as Boolean
    }

    override fun getToken(): String {
        return jsEngine.getValue("HYPRBiddingController.getSessionToken();") as String
    }
}
