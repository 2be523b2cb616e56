/*
 * Turns a JSON event string from scripts into an insert intent for the device calendar app.
 * addCalendarEvent calls parseCalendarEvent, which reads the JSON into a CalendarEvent and then
 * fills one map through the set helpers in a fixed order, keyed by CalendarContract names. That
 * map becomes the intent extras before the activity starts. Missing or malformed fields surface as
 * exceptions, mostly IllegalArgumentException, and addCalendarEvent turns every exception into
 * false with a log line. DateParser reads the start, end and recurrence until values alike.
 */
package com.draratix.android.sdk.calendar

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import com.draratix.android.sdk.api.data.CalendarEvent
import com.draratix.android.sdk.api.data.CalendarRepeatRule
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.JsonHelper
import com.draratix.android.sdk.utility.Result
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

internal class CalendarEventParser {

    /**
     * A stateless date reader shared by the start, end and recurrence until values.
     */
    object DateParser {
        /**
         * Tries each pattern of DATE_FORMATS in order and returns the first Date that parses, or
         * null if none does; the outcome is logged either way.
         */
        fun parseDate(dateTxt: String): Date? {
            var date: Date? = null
            // This is assigned only in the step that breaks the loop after a successful parse, so
            // it is set whenever date is non-null, and it is read only then.
            lateinit var parseFormat: String

            for (format: String in DATE_FORMATS) {
                try {
                    // A new formatter for each attempt means no instance is shared between calls,
                    // and Locale.US fixes how the patterns are read whatever the device locale.
                    val formatter = SimpleDateFormat(format, Locale.US)
                    // UTC applies only to text without an offset, so 10:00 with no offset means
                    // 10:00 UTC, while text carrying an offset is read with that offset.
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    // parse reads from the start and may leave trailing text unread. That is why
                    // longer and offset-bearing patterns come first: a shorter pattern placed
                    // earlier would accept a prefix and drop the seconds or the offset.
                    date = formatter.parse(dateTxt)
                } catch (e: IllegalArgumentException) {
                    // A pattern this runtime's SimpleDateFormat rejects throws
                    // IllegalArgumentException and is skipped, just like text that does not match.
                    continue
                } catch (e: ParseException) {
                    continue
                }

                if (date != null) {
                    parseFormat = format
                    break
                }
            }
            val builder = StringBuilder()
            // An empty or unmatched string ends here with null, and each caller decides whether
            // that is an error.
            if (date == null) {
                builder.append("No parser for $dateTxt")
            } else {
                builder.append("$dateTxt parsed with $parseFormat")
            }
            DraraTixLog.d(builder.toString())
            return date
        }
    }

    /**
     * Construct Android calendar event from a JSON calendar event.
     * Returns true if the intent starts successfully, false otherwise.
     */
    fun addCalendarEvent(context: Context, calEventString: String): Boolean {
        val fallbackErrorMessage = "Error creating calendar event."
        return try {
            // ACTION_INSERT with the event item MIME type asks a calendar app to open a prefilled
            // new-event screen.
            val intent = Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event")
            // An invalid event throws here, before any extras are set, so no partial intent is
            // started.
            val rfcCalEvent = parseCalendarEvent(calEventString)
            for (key in rfcCalEvent.keys) {
                val value = rfcCalEvent[key]
                // Extras keep their types: begin and end times are Long epoch milliseconds,
                // availability is an Int constant, and every other value is a String. Each key is
                // the CalendarContract name set by the helpers.
                when (value) {
                    is Long -> intent.putExtra(key, value)
                    is Int -> intent.putExtra(key, value)
                    else -> intent.putExtra(key, value as String)
                }
            }
            // This flag is needed because the context may not be an Activity, and starting an
            // activity from a non-Activity context without it fails.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // No installed app handles the insert intent.
            DraraTixLog.d("Calendar app not installed.")
            false
        } catch (e: IllegalArgumentException) {
            // Raised by the parse helpers for unreadable JSON, a missing title or start, malformed
            // dates and invalid recurrence values.
            DraraTixLog.d("Invalid params for calendar event.")
            false
        } catch (e: Exception) {
            // Any other failure also yields false, such as the NullPointerException thrown for an
            // unparseable recurrence until.
            DraraTixLog.d(fallbackErrorMessage)
            false
        }
    }

    /**
     * Parse a JSON calendar event to construct Map that can be used as extras for an [Intent].
     */
    @Throws(IOException::class)
    fun parseCalendarEvent(calEventString: String): HashMap<String, Any> {
        // JSON and repeat-rule failures come back as a Failure and are rethrown here as
        // IllegalArgumentException, so callers handle one exception type for them.
        val parseResult = parseRFC5545Event(calEventString)
        if (parseResult is Result.Failure) {
            DraraTixLog.e("Unable to parse calendar event")
            throw IllegalArgumentException("Unable to parse calendar event")
        }
        // Only Success can remain after the Failure check above.
        val calendarEvent = (parseResult as Result.Success<CalendarEvent>).value

        val calEventMap = hashMapOf<String, Any>()
        // setRequired runs first, so a missing title or start throws before any optional field is
        // examined. Each helper writes only its own key, so the order of the others does not
        // change the result.
        setRequired(calendarEvent, calEventMap)
        setEndTime(calendarEvent, calEventMap)
        setEventLocation(calendarEvent, calEventMap)
        setDescription(calendarEvent, calEventMap)
        setAvailability(calendarEvent, calEventMap)
        //Construct rrule if a repeat rule is provided since this must be a valid RFC 5545 string
        if (calendarEvent.repeatRule != null) {
            setRRule(calendarEvent, calEventMap)
        }
        return calEventMap
    }

    private fun parseRFC5545Event(jsonString: String): Result<CalendarEvent> {
        return try {
            // Throws JSONException for text that is not a JSON object, and the catch below turns
            // it into a Failure carrying that exception.
            val json = JSONObject(jsonString)
            JsonHelper.getStringOrNull("id", json)
            val description = JsonHelper.getStringOrNull("description", json)
            val location = JsonHelper.getStringOrNull("location", json)
            val summary = JsonHelper.getStringOrNull("summary", json)
            val start = JsonHelper.getStringOrNull("start", json)
            val end = JsonHelper.getStringOrNull("end", json)
            JsonHelper.getStringOrNull("status", json)
            val transparency = JsonHelper.getStringOrNull("transparency", json)
            // The recurrence is read as a string. An absent key gives a null rule, so
            // parseCalendarEvent sets no RRULE.
            val repeatRule = if (json.has("recurrence")) {
                val ruleResult = CalendarRepeatRule.fromJson(JsonHelper.getStringOrNull("recurrence", json))
                if (ruleResult is Result.Failure) {
                    // This return leaves parseRFC5545Event itself, not only the if expression,
                    // with a Failure that carries no cause.
                    return Result.Failure("Exception parsing repeat rule.", 0, null)
                }
                (ruleResult as Result.Success<CalendarRepeatRule>).value
            } else {
                null
            }
            // Fields that are absent stay null here, and setRequired checks the required ones
            // later.
            Result.Success(CalendarEvent(description, location, summary, start, end, transparency, repeatRule))
        } catch (e: JSONException) {
            Result.Failure("Exception parsing calendar event.", 0, e)
        }
    }

    /**
     * Set required params to initialize Calendar Event.
     *
     * Throws IllegalArgumentException if any required props are missing. Clients will handle this.
     */
    private fun setRequired(calEvent: CalendarEvent, calEventMap: HashMap<String, Any>) {
        // A null title or start throws before anything is written to the map.
        val title = calEvent.title
        val start = calEvent.start
        if (title == null || start == null) {
            throw IllegalArgumentException("missing description or start fields")
        }
        calEventMap[CalendarContract.Events.TITLE] = title
        // A start that is present but empty is rejected separately from a null one.
        if (start.isEmpty()) {
            throw IllegalArgumentException("calendar start is null")
        }
        // An unparseable start throws rather than being dropped, unlike the optional fields.
        val beginDate = DateParser.parseDate(start)
            ?: throw IllegalArgumentException("calendar start time is malformed")
        // Date.time gives epoch milliseconds as a Long, which addCalendarEvent puts as a Long
        // extra.
        calEventMap[CalendarContract.EXTRA_EVENT_BEGIN_TIME] = beginDate.time
    }

    private fun setEndTime(calEvent: CalendarEvent, calEventMap: HashMap<String, Any>) {
        val end = calEvent.end
        // The end is optional: null or empty text leaves the end time unset, but text that
        // DateParser cannot read throws.
        if (end != null && end.isNotEmpty()) {
            calEventMap[CalendarContract.EXTRA_EVENT_END_TIME] =
                DateParser.parseDate(end).let {
                    if (it == null) {
                        throw IllegalArgumentException("calendar end time is malformed")
                    }
                    it.time
                }
        }
    }

    private fun setEventLocation(calEvent: CalendarEvent, calEventMap: HashMap<String, Any>) {
        // Set only when present; an empty string is still written.
        calEvent.location?.let { location ->
            calEventMap[CalendarContract.Events.EVENT_LOCATION] = location
        }
    }

    private fun setDescription(calEvent: CalendarEvent, calEventMap: HashMap<String, Any>) {
        // Set only when present; an empty string is still written.
        calEvent.description?.let { description ->
            calEventMap[CalendarContract.Events.DESCRIPTION] = description
        }
    }

    private fun setAvailability(calEvent: CalendarEvent, calEventMap: HashMap<String, Any>) {
        // Only the exact lowercase "transparent" marks the event free. Any other value, such as
        // "opaque" or "Transparent", marks it busy, and no transparency leaves availability unset.
        calEvent.transparency?.let { transparency ->
            val status = if (transparency == "transparent") {
                CalendarContract.Events.AVAILABILITY_FREE
            } else {
                CalendarContract.Events.AVAILABILITY_BUSY
            }
            calEventMap[CalendarContract.Events.AVAILABILITY] = status
        }
    }

    /**
     * Set 'rrule' param that complies with RFC 5545 to Calendar Event.
     *
     * Throws IllegalArgumentException if any required props are missing. Clients will handle this.
     */
    private fun setRRule(calEvent: CalendarEvent, calEventMap: HashMap<String, Any>) {
        // Builds the rule as semicolon-terminated NAME=VALUE parts; for example, frequency weekly,
        // interval 2 and days 1 and 3 give FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;.
        val repeatStringBuilder = StringBuilder()
        calEvent.repeatRule?.apply {
            // A null frequency skips every part, including UNTIL, and the empty builder is still
            // stored as RRULE.
            frequency?.let { frequency ->
                val interval = if (this.interval > 0) this.interval else -1
                // Frequency names match only in lowercase.
                when (frequency) {
                    "weekly" -> {
                        repeatStringBuilder.append("FREQ=WEEKLY;")
                        if (interval != -1) {
                            repeatStringBuilder.append("INTERVAL=$interval;")
                        }

                        // A weekly rule needs at least one day, so an empty list throws.
                        if (daysInWeek.isEmpty()) {
                            throw IllegalArgumentException("invalid daysInWeek")
                        }
                        if (daysInWeek.isEmpty()) {
                            throw IllegalArgumentException("must have at least 1 day of the week")
                        }

                        // Days are numbered 0 for Sunday through 6 for Saturday, and any other
                        // number throws and aborts the whole rule.
                        repeatStringBuilder.append("BYDAY=${daysInWeek.joinToString(",") {
                            with(it) {
                                when (this) {
                                    0 -> "SU"
                                    1 -> "MO"
                                    2 -> "TU"
                                    3 -> "WE"
                                    4 -> "TH"
                                    5 -> "FR"
                                    6 -> "SA"
                                    else -> throw IllegalArgumentException("invalid day of the week: $this")
                                }
                            }
                        }};")
                    }

                    "monthly" -> {
                        repeatStringBuilder.append("FREQ=MONTHLY;")
                        if (interval != -1) {
                            repeatStringBuilder.append("INTERVAL=$interval;")
                        }

                        // A monthly rule needs at least one day of the month.
                        if (daysInMonth.isEmpty()) {
                            throw IllegalArgumentException("invalid daysInMonth")
                        }
                        if (daysInMonth.isEmpty()) {
                            throw IllegalArgumentException("must have at least 1 day of the month")
                        }

                        // Accepts 1 to 31 and -30 to -1, and 0 or anything outside throws; for
                        // example, days 1, 15 and -1 give BYMONTHDAY=1,15,-1;.
                        repeatStringBuilder.append("BYMONTHDAY=${daysInMonth.joinToString(",") {
                            with(it) {
                                if (this == 0 || this <= -31 || this > 31) {
                                    throw IllegalArgumentException("invalid day of the month: $this")
                                }
                                it.toString()
                            }
                        }};")
                    }

                    "yearly" -> {
                        repeatStringBuilder.append("FREQ=YEARLY;")
                        if (interval != -1) {
                            repeatStringBuilder.append("INTERVAL=$interval;")
                        }

                        // Yearly days and months are both optional, and when both are empty the
                        // rule holds only FREQ and any INTERVAL.
                        if (daysInYear.isNotEmpty()) {
                            if (daysInYear.isEmpty()) {
                                throw IllegalArgumentException("must have at least 1 day of the year")
                            }
                            // Accepts 1 to 366 and -365 to -1, and 0 or anything outside throws.
                            repeatStringBuilder.append("BYYEARDAY=${daysInYear.joinToString(",") {
                                with(it) {
                                    if (this == 0 || this <= -366 || this > 366) {
                                        throw IllegalArgumentException("invalid day of the year: $this")
                                    }
                                    it.toString()
                                }
                            }};")
                        }

                        if (monthsInYear.isNotEmpty()) {
                            if (monthsInYear.isEmpty()) {
                                throw IllegalArgumentException("must have at least 1 month of the year")
                            }
                            // Months arrive zero-based and are written one-based, so 0 and 11 give
                            // BYMONTH=1,12;. Values outside 0 to 11 throw.
                            repeatStringBuilder.append("BYMONTH=${monthsInYear.joinToString(",") {
                                when (it) {
                                    0 -> "1"
                                    1 -> "2"
                                    2 -> "3"
                                    3 -> "4"
                                    4 -> "5"
                                    5 -> "6"
                                    6 -> "7"
                                    7 -> "8"
                                    8 -> "9"
                                    9 -> "10"
                                    10 -> "11"
                                    11 -> "12"
                                    else -> throw IllegalArgumentException("invalid month of the year: $it")
                                }
                            }};")
                        }
                    }

                    "daily" -> {
                        // A daily rule writes only FREQ and INTERVAL, and any day or month lists
                        // are ignored.
                        repeatStringBuilder.append("FREQ=DAILY;")
                        if (interval != -1) {
                            repeatStringBuilder.append("INTERVAL=$interval;")
                        }
                    }

                    else -> {
                        // Any other name, such as hourly, throws.
                        throw IllegalArgumentException("unsupported frequency: $frequency")
                    }
                }
                // UNTIL is appended last, and only when a frequency was present.
                until?.let {
                    // An until that DateParser cannot read makes this throw NullPointerException,
                    // not IllegalArgumentException.
                    val dateTime = DateParser.parseDate(it)!!
                    val dateString = try {

                        // Writes the instant in the RFC 5545 UTC basic form. The literal Z matches
                        // because the formatter's zone is set to UTC on the next line.
                        val formatter = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
                        formatter.timeZone = TimeZone.getTimeZone("UTC")
                        formatter.format(dateTime)
                    } catch (e: Exception) {
                        // A formatting failure is logged and turned into null, which the elvis
                        // operator then converts to IllegalArgumentException.
                        null.also { DraraTixLog.e(e.message) }
                    } ?: throw IllegalArgumentException("calendar recurrence expiration time is malformed")

                    repeatStringBuilder.append("UNTIL=$dateString;")
                }
            }
        }
        // Every part ends with a semicolon, so a non-empty rule ends with one too.
        calEventMap[CalendarContract.Events.RRULE] = repeatStringBuilder.toString()
    }

    /**
     * DATE_FORMATS holds 48 patterns in four groups of 12, one group for each pairing of a dashed
     * or basic date with a colon or basic time. Within each group, the nine offset patterns come
     * before the three without an offset.
     */
    companion object {
        /**
         * Tried in order. The patterns cover dashed or basic dates, times with or without colons,
         * and optional seconds and milliseconds. XXX takes ISO offsets such as Z or +01:00, Z takes
         * offsets such as +0100, and X, tried after them, takes hours-only offsets such as +01.
         */
        val DATE_FORMATS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ssX",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mmZ",
            "yyyy-MM-dd'T'HH:mmX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyyMMdd'T'HH:mm:ss.SSSXXX",
            "yyyyMMdd'T'HH:mm:ss.SSSZ",
            "yyyyMMdd'T'HH:mm:ss.SSSX",
            "yyyyMMdd'T'HH:mm:ssXXX",
            "yyyyMMdd'T'HH:mm:ssZ",
            "yyyyMMdd'T'HH:mm:ssX",
            "yyyyMMdd'T'HH:mmXXX",
            "yyyyMMdd'T'HH:mmZ",
            "yyyyMMdd'T'HH:mmX",
            "yyyyMMdd'T'HH:mm:ss.SSS",
            "yyyyMMdd'T'HH:mm:ss",
            "yyyyMMdd'T'HH:mm",
            "yyyy-MM-dd'T'HHmmss.SSSXXX",
            "yyyy-MM-dd'T'HHmmss.SSSZ",
            "yyyy-MM-dd'T'HHmmss.SSSX",
            "yyyy-MM-dd'T'HHmmssXXX",
            "yyyy-MM-dd'T'HHmmssZ",
            "yyyy-MM-dd'T'HHmmssX",
            "yyyy-MM-dd'T'HHmmXXX",
            "yyyy-MM-dd'T'HHmmZ",
            "yyyy-MM-dd'T'HHmmX",
            "yyyy-MM-dd'T'HHmmss.SSS",
            "yyyy-MM-dd'T'HHmmss",
            "yyyy-MM-dd'T'HHmm",
            "yyyyMMdd'T'HHmmss.SSSXXX",
            "yyyyMMdd'T'HHmmss.SSSZ",
            "yyyyMMdd'T'HHmmss.SSSX",
            "yyyyMMdd'T'HHmmssXXX",
            "yyyyMMdd'T'HHmmssZ",
            "yyyyMMdd'T'HHmmssX",
            "yyyyMMdd'T'HHmmXXX",
            "yyyyMMdd'T'HHmmZ",
            "yyyyMMdd'T'HHmmX",
            "yyyyMMdd'T'HHmmss.SSS",
            "yyyyMMdd'T'HHmmss",
            "yyyyMMdd'T'HHmm"
        )
    }
}
