package com.draratix.android.sdk.bidding;

/**
 * Bidding interface that adds l() to what c declares.
 */
public interface a extends c {

    public String l();
}
