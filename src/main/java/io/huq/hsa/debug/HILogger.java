package io.huq.hsa.debug;

import android.util.Log;

/**
 * The SDK's log: writes each message to android.util.Log under the calling class's name, at the
 * priority its level names ("ERROR", "WARN", "INFO", "DEBUG"; anything else is logged as VERBOSE).
 */
public class HILogger {

    public static void huqLog(String level, String className, String threadName, String message) {
        int priority;
        // String.valueOf turns a null level into "null", so the switch does not throw and a null
        // level is logged as VERBOSE.
        switch (String.valueOf(level)) {
            case "ERROR": priority = Log.ERROR; break;
            case "WARN": priority = Log.WARN; break;
            case "INFO": priority = Log.INFO; break;
            case "DEBUG": priority = Log.DEBUG; break;
            default: priority = Log.VERBOSE; break;
        }
        // The thread name goes in brackets ahead of the message, for example "[main] started".
        Log.println(priority, className, "[" + threadName + "] " + message);
    }
}
