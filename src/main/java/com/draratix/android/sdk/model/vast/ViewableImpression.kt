package com.draratix.android.sdk.model.vast

/** A viewability tracking URL, named by its kind (such as "Viewable" or "NotViewable"). */
data class ViewableImpression(val name: String, val value: String)
