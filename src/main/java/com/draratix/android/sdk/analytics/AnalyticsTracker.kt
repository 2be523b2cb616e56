package com.draratix.android.sdk.analytics

/** Tracks the SDK's analytics events; JsInterpreter is handed one. */
interface AnalyticsTracker
