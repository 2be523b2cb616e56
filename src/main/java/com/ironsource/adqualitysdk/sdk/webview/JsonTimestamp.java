package com.ironsource.adqualitysdk.sdk.webview;

import android.os.SystemClock;

/** The clocks that events and requests are stamped with. */
public final class JsonTimestamp {

    /** Milliseconds since boot, for durations. */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    /** Milliseconds since boot, as stored in events to be shifted later. */
    public static long timestamp() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * This reads the same boot clock as now and timestamp, so the three can be subtracted from
     * each other. getWallTime values cannot be mixed with them.
     */
    public static long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    /** Wall-clock milliseconds. */
    public static long getWallTime() {
        return System.currentTimeMillis();
    }
}
