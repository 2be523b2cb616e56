package com.draratix.android.sdk.model.vast

/** A tracking URL fired on [event]; [offset] (milliseconds) places "progress" events. */
data class Tracking(val offset: Long, val value: String, val event: String)
