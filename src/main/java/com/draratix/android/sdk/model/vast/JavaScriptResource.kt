package com.draratix.android.sdk.model.vast

/** A verification script: its URL in [value], the API framework it targets and whether a browser is optional. */
data class JavaScriptResource(val value: String, val apiFramework: String, val browserOptional: Boolean)
