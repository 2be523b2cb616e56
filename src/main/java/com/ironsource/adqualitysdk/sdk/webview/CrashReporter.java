/*
 * Handles uncaught exceptions for a thread. On a crash it logs three strings rebuilt by
 * decodeString together with the throwable. It then calls onCrash on the AdEventReporter. Finally
 * it forwards the crash to the reporter's defaultHandler, so the usual crash handling still runs.
 * decodeString builds each string from the static tables while holding a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private AdEventReporter adEventReporter;
    /**
     * Table of 16-bit entries, read only when decodeByteTable is null.
     */
    private static short[] decodeShortTable;
    private static int decodeOffset = -927463572;
    private static int decodeShift = 33;
    private static int decodeBase = 798142700;
    /**
     * Table of byte entries. When it is non-null, decodeString reads it instead of
     * decodeShortTable.
     */
    private static byte[] decodeByteTable = new byte[]{};
    CrashReporter(AdEventReporter reporter) {
        this.adEventReporter = reporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // The sign of this length becomes part of the length argument of the first decodeString
        // call.
        float zeroLength = PointF.length(0.0F, 0.0F);
        Logger.logErrorWithTag(decodeString((byte) KeyEvent.getModifierMetaStateMask() - 798142634,
                        (short) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        927463572 - (ViewConfiguration.getTapTimeout() >> 16),
                        (byte) View.resolveSize(0, 0),
                        -24 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)).intern(),
                decodeString(-798142616 - android.os.Process.getGidForName(""),
                        (short) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 927463580,
                        (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        View.MeasureSpec.getMode(0) - 15).intern(),
                decodeString((ViewConfiguration.getScrollBarSize() >> 8) - 798142616,
                        (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 927463597,
                        (byte) TextUtils.indexOf("", "", 0),
                        -24 - View.resolveSizeAndState(0, 0, 0)).intern(), throwable);
        // onCrash runs before the default handler, because that handler usually ends the process
        // and nothing after it would run.
        adEventReporter.onCrash();
        // Without this hand-off, the handler that was installed before this one would never see
        // the crash.
        this.adEventReporter.defaultHandler.uncaughtException(thread, throwable);
    }

    // Decodes an obfuscated string from the lookup tables.
    private static String decodeString(int key, short initial, int offset, byte mask, int length) {
        final String string;
        // CharDecodeState keeps its cursor in static fields, so two calls running at once would
        // overwrite each other's position without this lock.
        synchronized (CharDecodeState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            // If count comes out as exactly -1, the real length is read from the table entry at
            // decodeOffset + offset.
            int count = length + decodeShift;
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                byte[] bytes = decodeByteTable;
                if (bytes != null) {
                    count = (byte) (bytes[decodeOffset + offset] + decodeShift);
                } else {
                    count = (short) (decodeShortTable[decodeOffset + offset] + decodeShift);
                }
            }
            // A count of zero or less returns an empty string and reads no table entry.
            if (count > 0) {
                // The index starts at the last entry of this string and moves backwards. The extra
                // 1 skips past the length entry when the length came from the table.
                CharDecodeState.index = offset + count - 2 + decodeOffset + (lengthFromTable ? 1 : 0);
                CharDecodeState.mask = mask;
                // The first character comes from key alone and uses no table entry.
                CharDecodeState.current = (char) (key + decodeBase);
                stringBuilder.append(CharDecodeState.current);
                CharDecodeState.previous = CharDecodeState.current;
                CharDecodeState.position = 1;
                while (CharDecodeState.position < count) {
                    byte[] bytes = decodeByteTable;
                    if (bytes != null) {
                        byte encoded = bytes[CharDecodeState.index--];
                        // Each later character is the previous character plus (entry + initial)
                        // XOR mask. The error carries forward, so one wrong entry shifts every
                        // character after it.
                        CharDecodeState.current = (char) (CharDecodeState.previous + ((byte) (encoded + initial) ^ CharDecodeState.mask));
                    } else {
                        short encoded = decodeShortTable[CharDecodeState.index--];
                        CharDecodeState.current = (char) (CharDecodeState.previous + ((short) (encoded + initial) ^ CharDecodeState.mask));
                    }
                    stringBuilder.append(CharDecodeState.current);
                    CharDecodeState.previous = CharDecodeState.current;
                    CharDecodeState.position++;
                }
            }
            string = stringBuilder.toString();
        }
        return string;
    }
}
