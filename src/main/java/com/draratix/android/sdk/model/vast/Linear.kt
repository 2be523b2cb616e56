package com.draratix.android.sdk.model.vast

/** The linear (video) creative of a VAST ad; durations and offsets are in milliseconds. */
data class Linear(
    val duration: Long = 0,
    val skipOffset: Long = 0,
    val mediaFile: MediaFile = MediaFile(),
    val trackings: List<Tracking> = emptyList(),
    val videoClicks: List<VideoClick> = emptyList()
)
