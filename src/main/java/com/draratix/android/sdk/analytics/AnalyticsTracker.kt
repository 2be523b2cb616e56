package com.draratix.android.sdk.analytics

/** Tracks the SDK's analytics events; JsInterpreter takes one but calls nothing on it yet. */
interface AnalyticsTracker
