package com.draratix.android.sdk.model.vast

/** The video file of a linear creative: its URL and MIME type. */
data class MediaFile(val value: String = "", val type: String = "")
