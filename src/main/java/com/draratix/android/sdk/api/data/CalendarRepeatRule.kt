package com.draratix.android.sdk.api.data

import com.draratix.android.sdk.utility.JsonHelper
import com.draratix.android.sdk.utility.Result
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * How a calendar event repeats: [frequency] ("daily", "weekly", "monthly" or "yearly"), every
 * [interval] periods (0 when not given), on the listed days (week days 0 = Sunday, month and year
 * days from 1 or counted back from -1, months 0 = January), until the date string [until].
 */
data class CalendarRepeatRule(
    val frequency: String?,
    val interval: Int,
    val daysInWeek: List<Int>,
    val daysInMonth: List<Int>,
    val daysInYear: List<Int>,
    val monthsInYear: List<Int>,
    val until: String?
) {
    /**
     * Every failure is returned as a Failure with error code 0; fromJson never throws for bad
     * input.
     */
    companion object {
        /** Reads a rule from a JSON object whose keys are the property names; every key is optional. */
        @JvmStatic
        fun fromJson(json: String?): Result<CalendarRepeatRule> {
            // A null input fails without reaching the JSON parser.
            if (json == null) {
                return Result.Failure("Repeat rule is null.", 0, null)
            }
            return try {
                // Invalid JSON, or an interval or list element that is not an integer, throws
                // JSONException and becomes a Failure.
                val rule = JSONObject(json)
                Result.Success(
                    CalendarRepeatRule(
                        JsonHelper.optStringOrNull("frequency", rule),
                        if (rule.isNull("interval")) 0 else rule.getInt("interval"),
                        ints(rule.optJSONArray("daysInWeek")),
                        ints(rule.optJSONArray("daysInMonth")),
                        ints(rule.optJSONArray("daysInYear")),
                        ints(rule.optJSONArray("monthsInYear")),
                        JsonHelper.optStringOrNull("until", rule)
                    )
                )
            } catch (e: JSONException) {
                Result.Failure("Exception parsing repeat rule.", 0, e)
            }
        }

        /**
         * A missing key or a non-array value gives an empty list; elements keep their JSON order.
         */
        private fun ints(array: JSONArray?): List<Int> =
            if (array == null) emptyList() else (0 until array.length()).map(array::getInt)
    }
}
