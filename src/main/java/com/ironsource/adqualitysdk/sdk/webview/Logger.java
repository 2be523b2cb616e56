/*
 * Sends the SDK's error, info, debug and verbose messages to android.util.Log. Public entry points
 * mostly just pick tags and an outsideDebugMode flag, then forward to printError, printInfo,
 * printDebug or printVerbose. Each printer first asks the settings whether debug mode is on. If it
 * is, the message is logged under debugTag with no level check. If it is not, the message is
 * logged under tag only when the flag is set and the configured level accepts that severity, and
 * printVerbose has no flag to check. Every Log tag comes from buildTag, and two static ints are
 * rewritten modulo 128 by nearly every method.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class Logger {

    // Counters driving the generated parity checks in every method
    private static int branchCounter = 0;
    /**
     * Key handed to XorDecoder.expand and folded into every character that decode rewrites, so
     * changing it changes every decoded tag prefix.
     */
    private static final long decodeKey = 4755664774817077421L;
    /**
     * Starts at 1 while branchCounter starts at 0. Each update adds a constant to one counter and
     * stores the result modulo 128 in the other, so both stay within 0..127. From the initial
     * values, getLogLevel would set branchCounter to (1 + 37) % 128 = 38.
     */
    private static int branchState = 1;

    /**
     * Reads the level from the settings on every call, so a level change applies to the next
     * message without any caching here.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        branchCounter = (branchState + 37) % 128;
        ISAdQualityLogLevel level = SdkSettings.getInstance().getLogLevel();
        branchCounter = (branchState + 105) % 128;
        return level;
    }

    /**
     * Debug mode decides which tag is used and whether the flag and level checks run at all.
     */
    private static boolean isDebugMode() {
        branchState = (branchCounter + 99) % 128;
        boolean debugMode = SdkSettings.getInstance().isDebugMode();
        if (branchState % 2 == 0) {
            ((Logger) null).superHashCode();
        }
        return debugMode;
    }

    /**
     * Level-checked error without a throwable; passing a null error lets both overloads share one
     * path.
     */
    public static void logError(String tag, String message) {
        branchState = (branchCounter + 17) % 128;
        logErrorChecked(tag, message, null);
        branchCounter = (branchState + 73) % 128;
        if (branchCounter % 2 != 0) {
            ((Logger) null).superHashCode();
        }
    }

    /**
     * Passes tag as both debugTag and tag, with outsideDebugMode true, so outside debug mode the
     * ERROR level check decides.
     */
    @SuppressWarnings("SameParameterValue")
    public static void logErrorChecked(String tag, String message, Throwable error) {
        branchCounter = (branchState + 39) % 128;
        printError(tag, tag, message, error, true);
        branchState = (branchCounter + 73) % 128;
        if (branchState % 2 == 0) {
            ((Logger) null).superHashCode();
        }
    }

    /**
     * Despite the name, this ends with outsideDebugMode false, so the message is printed only
     * while debug mode is on.
     */
    public static void logErrorAlways(String tag, String message) {
        branchCounter = (branchState + 71) % 128;
        logErrorAlwaysWithThrowable(tag, message, null);
        branchState = (branchCounter + 47) % 128;
    }

    /**
     * Same as logErrorChecked except the flag is false: outside debug mode nothing is logged,
     * whatever the level.
     */
    public static void logErrorAlwaysWithThrowable(String tag, String message, Throwable error) {
        branchCounter = (branchState + 23) % 128;
        printError(tag, tag, message, error, false);
        branchState = (branchCounter + 63) % 128;
        if (branchState % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Lets the caller choose the flag and reuses tag for both tags through
     * logErrorWithTagConditional.
     */
    public static void logErrorConditional(String tag, String message, boolean outsideDebugMode) {
        branchState = (branchCounter + 99) % 128;
        char c = branchState % 2 == 0 ? '\'' : 'I';
        logErrorWithTagConditional(tag, tag, message, outsideDebugMode);
        if (c == '\'') {
            int i = 99 / 0;
        }
    }

    /**
     * The only overload with separate tags and a caller-chosen flag but no throwable.
     */
    public static void logErrorWithTagConditional(String debugTag, String tag, String message, boolean outsideDebugMode) {
        branchState = (branchCounter + 79) % 128;
        printError(debugTag, tag, message, null, outsideDebugMode);
        branchCounter = (branchState + 19) % 128;
    }

    /**
     * Takes every parameter except a separate debug tag, which is filled from tag.
     */
    public static void logErrorConditionalThrowable(String tag, String message, Throwable error, boolean outsideDebugMode) {
        branchState = (branchCounter + 33) % 128;
        char c = branchState % 2 == 0 ? (char) 1 : 'Y';
        printError(tag, tag, message, error, outsideDebugMode);
        if (c == 1) {
            int i = 43 / 0;
        }
    }

    /** {@link #logErrorConditionalThrowable} under the name some callers use. */
    public static void logError(String tag, String message, Throwable error, boolean outsideDebugMode) {
        logErrorConditionalThrowable(tag, message, error, outsideDebugMode);
    }

    /** {@link #logErrorWithTagConditional} with a throwable, always checked against the level. */
    public static void logErrorWithTag(String debugTag, String tag, String message, Throwable error) {
        branchState = (branchCounter + 79) % 128;
        printError(debugTag, tag, message, error, true);
    }

    /** {@link #logErrorWithTag} with a detail text in place of the throwable, put under the message. */
    public static void logMessage(String debugTag, String tag, String message, String detail) {
        // Built by string concatenation, so a null detail appears as the text null. For example,
        // message "load failed" with detail "timeout" is logged as two lines: load failed, then
        // timeout.
        printError(debugTag, tag, message + '\n' + detail, null, true);
    }

    // In debug mode logs under debugTag, otherwise under tag if outsideDebugMode is set and the level allows it
    private static void printError(String debugTag, String tag, String message, Throwable error, boolean outsideDebugMode) {
        // Debug mode is tested before the flag, so outsideDebugMode has no effect while debug mode
        // is on.
        if (!isDebugMode()) {
            // The flag is tested first and the && short-circuits, so getLogLevel is not called at
            // all when the flag is false.
            if (outsideDebugMode && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                branchCounter = (branchState + 71) % 128;
                if (!(branchCounter % 2 == 0)) {
                    Log.e(buildTag(tag), message, error);
                    int length = ((Object[]) null).length;
                    return;
                }
                Log.e(buildTag(tag), message, error);
            }
            return;
        }
        // Debug mode path: logs under debugTag without consulting the level.
        branchState = (branchCounter + 89) % 128;
        if (!(branchState % 2 == 0)) {
            Log.e(buildTag(debugTag), message, error);
        } else {
            Log.e(buildTag(debugTag), message, error);
            int i = 33 / 0;
        }
    }

    /**
     * Level-checked info; outside debug mode it needs the configured level to accept INFO.
     */
    public static void logInfo(String tag, String message) {
        branchCounter = (branchState + 91) % 128;
        printInfo(tag, tag, message, true);
        branchCounter = (branchState + 61) % 128;
        if (branchCounter % 2 != 0) {
            int i = 3 / 0;
        }
    }

    /**
     * The flag is false, so this prints only while debug mode is on.
     */
    @SuppressWarnings("SameParameterValue")
    public static void logInfoAlways(String tag, String message) {
        branchState = (branchCounter + 11) % 128;
        printInfo(tag, tag, message, false);
        branchCounter = (branchState + 97) % 128;
        if (branchCounter % 2 != 0) {
            ((Logger) null).superHashCode();
        }
    }

    /**
     * Follows the same decision as printError, but with Log.i and no throwable. Outside debug
     * mode, getLogLevel is consulted only when outsideDebugMode is true.
     */
    private static void printInfo(String debugTag, String tag, String message, boolean outsideDebugMode) {
        int i = branchCounter + 109;
        branchState = i % 128;
        // Debug mode is read once and kept in a local, so one message sees one consistent answer.
        boolean debugMode = isDebugMode();
        if (i % 2 == 0) {
            int i1 = 83 / 0;
        }
        if (debugMode) {
            Log.i(buildTag(debugTag), message);
            branchCounter = (branchState + 17) % 128;
            return;
        }
        if (outsideDebugMode) {
            branchState = (branchCounter + 65) % 128;
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                branchCounter = (branchState + 69) % 128;
                Log.i(buildTag(tag), message);
            }
        }
    }

    /**
     * Debug message with no extra value; the null value leaves the text unchanged in printDebug.
     */
    public static void logDebug(String tag, String message) {
        branchCounter = (branchState + 71) % 128;
        logDebugChecked(tag, tag, message, null);
        branchState = (branchCounter + 35) % 128;
    }

    /**
     * Adds value to the message through printDebug, with tag as both tags and the DEBUG level
     * check applied outside debug mode.
     */
    @SuppressWarnings("SameParameterValue")
    public static void logDebugWithObject(String tag, String message, Object value) {
        branchState = (branchCounter + 109) % 128;
        logDebugChecked(tag, tag, message, value);
        branchState = (branchCounter + 85) % 128;
        if (branchState % 2 == 0) {
            ((Logger) null).superHashCode();
        }
    }

    /**
     * Shared by the two level-checked debug entry points; it fixes outsideDebugMode to true.
     */
    private static void logDebugChecked(String debugTag, String tag, String message, Object value) {
        branchCounter = (branchState + 117) % 128;
        printDebug(debugTag, tag, message, value, true);
        branchState = (branchCounter + 65) % 128;
        if (branchState % 2 == 0) {
            int i = 30 / 0;
        }
    }

    /**
     * Forwards with a null value, so only message is logged, and only in debug mode because the
     * flag is false.
     */
    @SuppressWarnings({"unused", "SameParameterValue"})
    public static void logDebugAlways(String tag, String message) {
        branchCounter = (branchState + 59) % 128;
        logDebugAlwaysWithObject(tag, message, null);
        branchState = (branchCounter + 73) % 128;
    }

    /**
     * The flag is false, so outside debug mode this logs nothing.
     */
    public static void logDebugAlwaysWithObject(String tag, String message, Object value) {
        branchState = (branchCounter + 71) % 128;
        printDebug(tag, tag, message, value, false);
        branchState = (branchCounter + 113) % 128;
        if (branchState % 2 != 0) {
            return;
        }
        ((Logger) null).superHashCode();
    }

    /**
     * Public, unlike the other printers, so callers can pass both tags and the flag directly.
     */
    public static void printDebug(String debugTag, String tag, String message, Object value, boolean outsideDebugMode) {
        branchState = (branchCounter + 11) % 128;
        if (branchState % 2 == 0) {
            int i = 78 / 0;
        }
        // value.toString() runs before the decision to log, so its cost is paid even when the
        // message is dropped. A null value adds nothing to the message.
        if (value != null) {
            message = message + decode("", TextUtils.getTrimmedLength("") + 1).intern() + value.toString();
        }
        // Outside debug mode, both the flag and the DEBUG level must allow the message.
        if (!isDebugMode()) {
            if (outsideDebugMode && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                branchCounter = (branchState + 27) % 128;
                Log.d(buildTag(tag), message);
            }
            return;
        }
        branchCounter = (branchState + 31) % 128;
        boolean odd = branchCounter % 2 != 0;
        // In debug mode the level is not consulted.
        Log.d(buildTag(debugTag), message);
        if (odd) {
            ((Logger) null).superHashCode();
        }
        branchState = (branchCounter + 7) % 128;
        if (branchState % 2 == 0) {
            ((Logger) null).superHashCode();
        }
    }

    /**
     * Only entry point for verbose output; tag doubles as the debug tag.
     */
    public static void logVerbose(String tag, String message) {
        branchCounter = (branchState + 19) % 128;
        boolean odd = branchCounter % 2 != 0;
        printVerbose(tag, tag, message);
        if (odd) {
            int i = 52 / 0;
        }
        branchState = (branchCounter + 51) % 128;
        if (branchState % 2 == 0) {
            ((Logger) null).superHashCode();
        }
    }

    /**
     * Has no outsideDebugMode parameter, so outside debug mode the VERBOSE level alone decides.
     */
    private static void printVerbose(String debugTag, String tag, String message) {
        int i = branchState + 11;
        branchCounter = i % 128;
        boolean debugMode = isDebugMode();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (debugMode) {
            Log.v(buildTag(debugTag), message);
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            branchState = (branchCounter + 53) % 128;
            Log.v(buildTag(tag), message);
        }
    }

    /**
     * Decodes the prefix again on every call and interns it, so equal prefixes share one String
     * instance.
     */
    private static String buildTag(String name) {
        String tag = decode("", TextUtils.getOffsetAfter("", 0) + 1).intern() + name;
        branchState = (branchCounter + 21) % 128;
        return tag;
    }

    /**
     * Under XorDecoder.lock, expands the input with the key and offset. Each character from index
     * 4 onward is then XORed with one of the first four characters (index % 4) and with (index -
     * 4) * decodeKey, truncated to a char. At index 6, for example, the mask uses buffer[2] and 2
     * * decodeKey.
     */
    private static String decode(String str, int offset) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // The lock guards XorDecoder.position and step, which are static fields used as loop
        // variables, so concurrent decodes must not interleave.
        synchronized (XorDecoder.lock) {
            char[] buffer = XorDecoder.expand(decodeKey, chars, offset);
            XorDecoder.position = 4;
            while (XorDecoder.position < buffer.length) {
                XorDecoder.step = XorDecoder.position - 4;
                buffer[XorDecoder.position] = (char) (int) (buffer[XorDecoder.position] ^ buffer[XorDecoder.position % 4] ^ XorDecoder.step * decodeKey);
                XorDecoder.position++;
            }
            // The four seed characters are dropped, so the result has buffer.length - 4
            // characters.
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }

    /**
     * Returns Object's identity-based hash code, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
