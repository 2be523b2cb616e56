package com.draratix.android.sdk.bidding

/**
 * Bidding: the session token to send to an auction, and the hand-over of a won bid. It is [a]
 * under readable names: a's l() is the token.
 */
interface BiddingToken : a {
    fun loadBid(placementName: String, bidResponseData: String): Boolean
    fun getToken(): String

    override fun l(): String = getToken()
}
