package com.draratix.android.sdk.model.vast

/** An impression tracking URL of a VAST ad. */
data class Impression(val url: String)
