package com.draratix.android.sdk.bidding;

/**
 * Base bidding interface that a extends; nothing calls a member of it.
 */
public interface c {
}
