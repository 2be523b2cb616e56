package com.draratix.android.sdk.bidding

/**
 * Bidding: the session token to send to an auction, and the hand-over of a won bid.
 */
interface BiddingToken {
    fun loadBid(placementName: String, bidResponseData: String): Boolean
    /**
     * Returns a non-null String, so callers need no null check.
     */
    fun getToken(): String
}
