package com.draratix.android.sdk.model.vast

/** A VAST ad under its short name, as the Java measurement contract (`om.g`) takes it; [VastAd] is the one form. */
interface a
