/*
 * Robolectric tests of CalendarEventParser. A JSON event becomes an ACTION_INSERT intent for the
 * calendar's event screen, with start and end in epoch milliseconds, text fields as extras,
 * "transparent" as free availability, and the recurrence object as an RFC 5545 RRULE. DateParser
 * is tested on its own for the offset forms it accepts. A set of malformed events checks that
 * addCalendarEvent returns false and starts no activity.
 */
package com.draratix.android.sdk.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.provider.CalendarContract;
import java.time.Instant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarEventParserTest {

    /**
     * Converts an ISO-8601 instant to epoch milliseconds, the unit used by the intent extras and
     * by Date.getTime.
     */
    private static long millis(String instant) {
        return Instant.parse(instant).toEpochMilli();
    }

    /**
     * Builds an event with a fixed end, location, description and transparency. A null recurrence
     * leaves the key out; otherwise the given text is inserted raw, so it may be an object, a
     * string or null.
     */
    private static String event(String start, String recurrence) {
        return "{\"summary\": \"Launch\", \"start\": \"" + start + "\", \"end\": \"2024-05-01T12:00:00Z\","
                + " \"location\": \"Hall\", \"description\": \"Doors open\", \"transparency\": \"transparent\""
                + (recurrence == null ? "" : ", \"recurrence\": " + recurrence) + "}";
    }

    /** The event reaches the calendar's insert screen, the start's offset minutes included. */
    @Test
    public void addsEventToCalendar() {
        Application app = RuntimeEnvironment.getApplication();
        String rule = "{\"frequency\": \"weekly\", \"interval\": 2, \"daysInWeek\": [1, 3],"
                + " \"until\": \"2024-06-01T00:00:00Z\"}";

        // Worked offset: 10:30 at +05:30 is 05:00 UTC, which the begin-time check below expects.
        assertTrue(new CalendarEventParser().addCalendarEvent(app, event("2024-05-01T10:30:00+05:30", rule)));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, intent.getAction());
        assertEquals("vnd.android.cursor.item/event", intent.getType());
        assertEquals("Launch", intent.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(millis("2024-05-01T05:00:00Z"), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(millis("2024-05-01T12:00:00Z"), intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("Hall", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        assertEquals("Doors open", intent.getStringExtra(CalendarContract.Events.DESCRIPTION));
        // Transparency "transparent" maps to AVAILABILITY_FREE.
        assertEquals(CalendarContract.Events.AVAILABILITY_FREE,
                intent.getIntExtra(CalendarContract.Events.AVAILABILITY, -1));
        // daysInWeek 1 and 3 become MO and WE, so days count from Sunday as 0. The until time is
        // written in UTC basic format.
        assertEquals("FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;UNTIL=20240601T000000Z;",
                intent.getStringExtra(CalendarContract.Events.RRULE));
    }

    /** Offsets with and without a colon keep their minutes, an hours-only offset is kept too; "Z" is UTC. */
    @Test
    public void parsesOffsetForms() {
        assertEquals(millis("2024-05-01T05:00:00Z"),
                CalendarEventParser.DateParser.INSTANCE.parseDate("2024-05-01T10:30:00+0530").getTime());
        // Basic format with a negative offset: 10:30 at -04:45 is 15:15 UTC, because the offset
        // minutes are added back.
        assertEquals(millis("2024-05-01T15:15:00Z"),
                CalendarEventParser.DateParser.INSTANCE.parseDate("20240501T1030-0445").getTime());
        // An hours-only offset: 10:30 at +05 is 05:30 UTC.
        assertEquals(millis("2024-05-01T05:30:00Z"),
                CalendarEventParser.DateParser.INSTANCE.parseDate("2024-05-01T10:30:00+05").getTime());
        assertEquals(millis("2024-05-01T10:30:00.250Z"),
                CalendarEventParser.DateParser.INSTANCE.parseDate("2024-05-01T10:30:00.250Z").getTime());
        assertNull(CalendarEventParser.DateParser.INSTANCE.parseDate("May 1st"));
    }

    /** Monthly, yearly and daily rules become RFC 5545 parts; months are written from 1. */
    @Test
    public void buildsRepeatRules() throws Exception {
        CalendarEventParser parser = new CalendarEventParser();
        String start = "2024-05-01T10:30:00Z";
        // Negative month days count back from the month's end and are kept as written.
        assertEquals("FREQ=MONTHLY;BYMONTHDAY=1,-1;", parser.parseCalendarEvent(event(start,
                "{\"frequency\": \"monthly\", \"daysInMonth\": [1, -1]}")).get(CalendarContract.Events.RRULE));
        // monthsInYear 0 and 11 are written as 1 and 12.
        assertEquals("FREQ=YEARLY;INTERVAL=3;BYYEARDAY=100;BYMONTH=1,12;", parser.parseCalendarEvent(event(start,
                "{\"frequency\": \"yearly\", \"interval\": 3, \"daysInYear\": [100], \"monthsInYear\": [0, 11]}"))
                .get(CalendarContract.Events.RRULE));
        // The recurrence may also arrive as a JSON string that holds the object, and the parser
        // reads that inner JSON too.
        assertEquals("FREQ=DAILY;", parser.parseCalendarEvent(event(start,
                "\"{\\\"frequency\\\": \\\"daily\\\"}\"")).get(CalendarContract.Events.RRULE));
    }

    /** Bad input returns false and starts nothing. */
    @Test
    public void rejectsBadEvents() {
        Application app = RuntimeEnvironment.getApplication();
        String start = "2024-05-01T10:30:00Z";
        // In order, the cases are: no start or end, an unparseable start, a recurrence string that
        // is not JSON, a null recurrence, weekday 7 outside 0–6, weekly with no days, month day 0,
        // an unsupported frequency, and an unparseable until.
        String[] bad = {
            "{\"summary\": \"Launch\"}",
            event("tomorrow", null),
            event(start, "\"not json\""),
            event(start, "null"),
            event(start, "{\"frequency\": \"weekly\", \"daysInWeek\": [7]}"),
            event(start, "{\"frequency\": \"weekly\"}"),
            event(start, "{\"frequency\": \"monthly\", \"daysInMonth\": [0]}"),
            event(start, "{\"frequency\": \"hourly\"}"),
            event(start, "{\"frequency\": \"daily\", \"until\": \"someday\"}"),
        };
        for (String json : bad) {
            assertFalse(json, new CalendarEventParser().addCalendarEvent(app, json));
        }
        // No call in the loop started an intent, not only the last one.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
