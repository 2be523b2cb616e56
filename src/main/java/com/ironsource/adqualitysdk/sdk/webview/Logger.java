package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class Logger {

    // Counters driving the generated parity checks in every method
    private static int branchCounter = 0;
    private static final long decodeKey = 4755664774817077421L;
    private static int branchState = 1;

    private static ISAdQualityLogLevel getLogLevel() {
        branchCounter = (branchState + 37) % 128;
        ISAdQualityLogLevel level = SdkSettings.getInstance().getLogLevel();
        branchCounter = (branchState + 105) % 128;
        return level;
    }

    private static boolean isDebugMode() {
        branchState = (branchCounter + 99) % 128;
        boolean debugMode = SdkSettings.getInstance().isDebugMode();
        if (branchState % 2 == 0) {
            ((Logger) null).superHashCode();
        }
        return debugMode;
    }

    public static void logError(String str, String str2) {
        branchState = (branchCounter + 17) % 128;
        logErrorChecked(str, str2, (Throwable) null);
        branchCounter = (branchState + 73) % 128;
        if (branchCounter % 2 != 0) {
            ((Logger) null).superHashCode();
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static void logErrorChecked(String str, String str2, Throwable th) {
        branchCounter = (branchState + 39) % 128;
        printError(str, str, str2, th, true);
        branchState = (branchCounter + 73) % 128;
        if (branchState % 2 == 0) {
            ((Logger) null).superHashCode();
        }
    }

    public static void logErrorAlways(String str, String str2) {
        branchCounter = (branchState + 71) % 128;
        logErrorAlwaysWithThrowable(str, str2, (Throwable) null);
        branchState = (branchCounter + 47) % 128;
    }

    public static void logErrorAlwaysWithThrowable(String str, String str2, Throwable th) {
        branchCounter = (branchState + 23) % 128;
        printError(str, str, str2, th, false);
        branchState = (branchCounter + 63) % 128;
        if (branchState % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void logErrorConditional(String str, String str2, boolean z) {
        branchState = (branchCounter + 99) % 128;
        char c = branchState % 2 == 0 ? '\'' : 'I';
        logErrorWithTagConditional(str, str, str2, z);
        if (c == '\'') {
            int i = 99 / 0;
        }
    }

    public static void logErrorWithTagConditional(String str, String str2, String str3, boolean z) {
        branchState = (branchCounter + 79) % 128;
        printError(str, str2, str3, null, z);
        branchCounter = (branchState + 19) % 128;
    }

    public static void logErrorConditionalThrowable(String str, String str2, Throwable th, boolean z) {
        branchState = (branchCounter + 33) % 128;
        char c = branchState % 2 == 0 ? (char) 1 : 'Y';
        printError(str, str, str2, th, z);
        if (c == 1) {
            int i = 43 / 0;
        }
    }

    /** {@link #logErrorConditionalThrowable} under the name some callers use. */
    public static void logError(String str, String str2, Throwable th, boolean z) {
        logErrorConditionalThrowable(str, str2, th, z);
    }

    /** {@link #logErrorWithTagConditional} with a throwable, always checked against the level. */
    public static void logWarning(String str, String str2, String str3, Throwable th) {
        branchState = (branchCounter + 79) % 128;
        printError(str, str2, str3, th, true);
    }

    /** {@link #logWarning} with a detail text in place of the throwable, put under the message. */
    public static void logMessage(String str, String str2, String str3, String str4) {
        printError(str, str2, str3 + '\n' + str4, null, true);
    }

    // In debug mode logs under the first tag, otherwise under the second one if z is set and the level allows it
    private static void printError(String str, String str2, String str3, Throwable th, boolean z) {
        if (!isDebugMode()) {
            if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                branchCounter = (branchState + 71) % 128;
                if (!(branchCounter % 2 == 0)) {
                    Log.e(buildTag(str2), str3, th);
                    int length = ((Object[]) null).length;
                    return;
                }
                Log.e(buildTag(str2), str3, th);
            }
            return;
        }
        branchState = (branchCounter + 89) % 128;
        if (!(branchState % 2 == 0)) {
            Log.e(buildTag(str), str3, th);
        } else {
            Log.e(buildTag(str), str3, th);
            int i = 33 / 0;
        }
    }

    public static void logInfo(String str, String str2) {
        branchCounter = (branchState + 91) % 128;
        printInfo(str, str, str2, true);
        branchCounter = (branchState + 61) % 128;
        if (branchCounter % 2 != 0) {
            int i = 3 / 0;
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static void logInfoAlways(String str, String str2) {
        branchState = (branchCounter + 11) % 128;
        printInfo(str, str, str2, false);
        branchCounter = (branchState + 97) % 128;
        if (branchCounter % 2 != 0) {
            ((Logger) null).superHashCode();
        }
    }

    private static void printInfo(String str, String str2, String str3, boolean z) {
        int i = branchCounter + 109;
        branchState = i % 128;
        boolean debugMode = isDebugMode();
        if (i % 2 == 0) {
            int i1 = 83 / 0;
        }
        if (debugMode) {
            Log.i(buildTag(str), str3);
            branchCounter = (branchState + 17) % 128;
            return;
        }
        if (z) {
            branchState = (branchCounter + 65) % 128;
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                branchCounter = (branchState + 69) % 128;
                Log.i(buildTag(str2), str3);
            }
        }
    }

    public static void logDebug(String str, String str2) {
        branchCounter = (branchState + 71) % 128;
        logDebugChecked(str, str, str2, null);
        branchState = (branchCounter + 35) % 128;
    }

    /** {@link #logDebugWithObject} under the name some callers use. */
    public static void logInfo(String str, String str2, Object obj) {
        logDebugWithObject(str, str2, obj);
    }

    @SuppressWarnings("SameParameterValue")
    public static void logDebugWithObject(String str, String str2, Object obj) {
        branchState = (branchCounter + 109) % 128;
        logDebugChecked(str, str, str2, obj);
        branchState = (branchCounter + 85) % 128;
        if (branchState % 2 == 0) {
            ((Logger) null).superHashCode();
        }
    }

    private static void logDebugChecked(String str, String str2, String str3, Object obj) {
        branchCounter = (branchState + 117) % 128;
        printDebug(str, str2, str3, obj, true);
        branchState = (branchCounter + 65) % 128;
        if (branchState % 2 == 0) {
            int i = 30 / 0;
        }
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    public static void logDebugAlways(String str, String str2) {
        branchCounter = (branchState + 59) % 128;
        logDebugAlwaysWithObject(str, str2, (Object) null);
        branchState = (branchCounter + 73) % 128;
    }

    public static void logDebugAlwaysWithObject(String str, String str2, Object obj) {
        branchState = (branchCounter + 71) % 128;
        printDebug(str, str, str2, obj, false);
        branchState = (branchCounter + 113) % 128;
        if (branchState % 2 != 0) {
            return;
        }
        ((Logger) null).superHashCode();
    }

    public static void printDebug(String str, String str2, String str3, Object obj, boolean z) {
        branchState = (branchCounter + 11) % 128;
        if (branchState % 2 == 0) {
            int i = 78 / 0;
        }
        if (obj != null) {
            str3 = str3 + decode("", TextUtils.getTrimmedLength("") + 1).intern() + obj.toString();
        }
        if (!isDebugMode()) {
            if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                branchCounter = (branchState + 27) % 128;
                Log.d(buildTag(str2), str3);
            }
            return;
        }
        branchCounter = (branchState + 31) % 128;
        boolean odd = branchCounter % 2 != 0;
        Log.d(buildTag(str), str3);
        if (odd) {
            ((Logger) null).superHashCode();
        }
        branchState = (branchCounter + 7) % 128;
        if (branchState % 2 == 0) {
            ((Logger) null).superHashCode();
        }
    }

    public static void logVerbose(String str, String str2) {
        branchCounter = (branchState + 19) % 128;
        boolean odd = branchCounter % 2 != 0;
        printVerbose(str, str, str2);
        if (odd) {
            int i = 52 / 0;
        }
        branchState = (branchCounter + 51) % 128;
        if (branchState % 2 == 0) {
            ((Logger) null).superHashCode();
        }
    }

    private static void printVerbose(String str, String str2, String str3) {
        int i = branchState + 11;
        branchCounter = i % 128;
        boolean debugMode = isDebugMode();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (debugMode) {
            Log.v(buildTag(str), str3);
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            branchState = (branchCounter + 53) % 128;
            Log.v(buildTag(str2), str3);
        }
    }

    private static String buildTag(String str) {
        String tag = decode("", TextUtils.getOffsetAfter("", 0) + 1).intern() + str;
        branchState = (branchCounter + 21) % 128;
        return tag;
    }

    private static String decode(String str, int offset) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorDecoder.lock) {
            char[] buffer = XorDecoder.expand(decodeKey, chars, offset);
            XorDecoder.position = 4;
            while (XorDecoder.position < buffer.length) {
                XorDecoder.step = XorDecoder.position - 4;
                buffer[XorDecoder.position] = (char) (int) (buffer[XorDecoder.position] ^ buffer[XorDecoder.position % 4] ^ XorDecoder.step * decodeKey);
                XorDecoder.position++;
            }
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
