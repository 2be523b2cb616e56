package com.draratix.android.sdk.bidding;

/**
 * Base bidding interface that a extends.
 */
public interface c {
}
