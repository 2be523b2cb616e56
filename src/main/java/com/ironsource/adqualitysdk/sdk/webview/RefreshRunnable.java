/*
 * A Task that runs one refresh of the reporter owned by its RefreshCallback. If the refresh
 * throws, it logs two strings rebuilt by decodeString with the exception. It then calls
 * onRefreshFailed, so the reporter learns of the failure instead of the error reaching the task's
 * runner.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;

final class RefreshRunnable extends Task {
    private RefreshCallback outer;
    /**
     * This value is subtracted from every character after offset has been added.
     */
    private static int decodeKey = 198;
    RefreshRunnable(RefreshCallback r) {
        this.outer = r;
    }

    @Override
    public final void execute() {
        // Throwable is caught, not only Exception, so an Error during refresh also goes to the
        // failure path.
        try {
            AdEventReporter.refresh(this.outer.reporter);
        } catch (Throwable exception) {
            String s = decodeString(false, TextUtils.indexOf("", '0') + 10, "",
                    6 - View.getDefaultSize(0, 0), AndroidCharacter.getMirror('0') + 254).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            long uptimeMillis = SystemClock.uptimeMillis();
            Logger.logErrorChecked(s, decodeString(true, 32 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    "",
                    25 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 293 - TextUtils.lastIndexOf("", '0'))
                    .intern(), exception);
            // This runs only after the failure has been logged.
            AdEventReporter.onRefreshFailed(this.outer.reporter);
        }
    }

    // Decodes an obfuscated string: shifts each char, rotates by start and optionally reverses.
    private static String decodeString(boolean zero, int length, String input, int start, int offset) {
        char[] source = input != null ? input.toCharArray() : null;
        final String string;
        // DecodeState keeps its loop index and shift in static fields, so this lock keeps
        // concurrent decodes from sharing them.
        synchronized (DecodeState.lock) {
            char[] keyArray = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.value = source[DecodeState.index];
                // Each output character is the input character + offset − decodeKey. It is stored
                // as a char, so the result wraps modulo 65536.
                keyArray[DecodeState.index] = ((char) (DecodeState.value + offset));
                keyArray[DecodeState.index] -= decodeKey;
                DecodeState.index++;
            }

            // This rotates left by start. For example, "abcdef" with start 2 becomes "cdefab".
            if (start > 0) {
                DecodeState.shift = start;
                char[] tempArray = new char[length];
                System.arraycopy(keyArray, 0, tempArray, 0, length);
                System.arraycopy(tempArray, 0, keyArray, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(tempArray, DecodeState.shift, keyArray, 0, length - DecodeState.shift);
            }
            // Reversing happens after the rotation, so the order of these two steps changes the
            // result.
            if (zero) {
                char[] newArray = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    newArray[DecodeState.index] = keyArray[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                keyArray = newArray;
            }
            string = new String(keyArray);
        }
        return string;
    }
}
