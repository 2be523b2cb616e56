package com.fyber.inneractive.sdk.util;

import android.util.Log;

/** The SDK's log, written to android.util.Log; levels 1 (verbose) to 5 (error). */
public class IAlog {
    /** The lowest level that is written. */
    public static int minLevel = 2;

    /** A prefix naming the object's class, for messages about it. */
    public static String prefix(Object object) {
        return object == null ? "" : "[" + object.getClass().getSimpleName() + "] ";
    }

    /**
     * Written at level 2, so it is dropped whenever minLevel is raised above 2.
     */
    public static void d(String format, Object... args) {
        log(2, null, format, args);
    }

    public static void log(int level, Throwable throwable, String format, Object... args) {
        // The level is checked before formatting, so dropped messages are never formatted.
        if (level < minLevel) {
            return;
        }
        String message = String.format(format, args);
        if (throwable != null) {
            message += "\n" + Log.getStackTraceString(throwable);
        }
        // Android priorities start at VERBOSE = 2, so adding one maps levels 1 to 5 onto 2 to 6.
        Log.println(level + 1, "Inneractive", message);
    }
}
