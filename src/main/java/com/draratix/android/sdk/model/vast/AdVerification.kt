package com.draratix.android.sdk.model.vast

/** A vendor's verification: its scripts, tracking URLs and the parameters handed to the scripts. */
data class AdVerification(
    val vendorKey: String,
    val javaScriptResources: List<JavaScriptResource>,
    val trackings: List<Tracking>,
    val verificationParameters: String?
)
