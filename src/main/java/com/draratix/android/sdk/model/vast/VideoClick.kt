package com.draratix.android.sdk.model.vast

/** A click URL of a linear creative, named "ClickThrough" or "ClickTracking". */
data class VideoClick(val name: String, val value: String)
