package com.draratix.android.sdk.api.data

/**
 * A calendar event as an ad asks for it: [title] is the JSON "summary", [start] and [end] are
 * date strings, and [repeatRule] is the optional recurrence.
 */
data class CalendarEvent(
    val description: String?,
    val location: String?,
    val title: String?,
    val start: String?,
    val end: String?,
    val transparency: String?,
    val repeatRule: CalendarRepeatRule?
)
