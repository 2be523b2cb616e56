/*
 * Task that, when executed, registers its one stored entry with the controller's runtime. The
 * listener name is built by decodeString, and the controller is reached through the
 * StoredEntryCallback's init flow. The entry is passed as a one-element list. decodeString holds
 * DecodeState's lock because its loop index is a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.io.UnsupportedEncodingException;
import java.util.Collections;

final class RegisterEntryTask extends Task {

    private static int flowIndex = 1;

    private static int flowCounter;
    private static char[] encodedChars = {};
    private StoredEntryCallback outer;
    private String entry;

    RegisterEntryTask(StoredEntryCallback outer, String str) {
        super();
        this.outer = outer;
        this.entry = str;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        int state = flowCounter + 115;
        flowIndex = state % 128;
        boolean even = state % 2 == 0;
        // singletonList wraps the entry as it is, so a null entry is registered as a one-element
        // list holding null.
        SdkController.getRuntime(this.outer.initFlow.controller).registerListener(decodeString(false, "", new int[0]).intern(), Collections.singletonList(this.entry));
        state = flowIndex + 61;
        flowCounter = state % 128;
        boolean z = state % 2 == 0;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decodeString(boolean reverse, String flags, int[] params) throws UnsupportedEncodingException {
        // params holds [0] the start offset into encodedChars, [1] the length, [2] an amount
        // subtracted from each char and [3] a left-rotation count. The steps run in order: copy,
        // optional rebuild from the flag bytes, rotate, optional reverse, subtract.
        byte[] bytes;
        if (flags == null) {
            bytes = null;
        } else {
            bytes = flags.getBytes("ISO-8859-1");
        }
        synchronized (DecodeState.lock) {
            int offset = params[0];
            int i = params[1];
            int i2 = params[2];
            int i3 = params[3];
            char[] cArr = new char[i];
            System.arraycopy(encodedChars, offset, cArr, 0, i);
            // Each output char is (input << 1) plus the flag bit, minus the previous output char.
            // For example, input 3 with flag 1 after 0 gives 7; then input 5 with flag 0 gives 10
            // - 7 = 3.
            if (bytes != null) {
                char[] cArr2 = new char[i];
                DecodeState.index = 0;
                int i4 = 0;
                while (DecodeState.index < i) {
                    if (bytes[DecodeState.index] == (byte) 1) {
                        cArr2[DecodeState.index] = (char) (((cArr[DecodeState.index] << 1) + 1) - i4);
                    } else {
                        cArr2[DecodeState.index] = (char) ((cArr[DecodeState.index] << 1) - i4);
                    }
                    i4 = cArr2[DecodeState.index];
                    DecodeState.index++;
                }
                cArr = cArr2;
            }
            int i5;
            // Rotates left by i3: with length 5 and i3 = 2, "abcde" becomes "cdeab".
            if (i3 > 0) {
                char[] cArr3 = new char[i];
                System.arraycopy(cArr, 0, cArr3, 0, i);
                i5 = i - i3;
                System.arraycopy(cArr3, 0, cArr, i5, i3);
                System.arraycopy(cArr3, i3, cArr, 0, i5);
            }
            if (reverse) {
                char[] cArr4 = new char[i];
                DecodeState.index = 0;
                while (DecodeState.index < i) {
                    cArr4[DecodeState.index] = cArr[(i - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                cArr = cArr4;
            }
            // The subtraction runs only when params[2] is positive.
            if (i2 > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < i) {
                    cArr[DecodeState.index] = (char) (cArr[DecodeState.index] - params[2]);
                    DecodeState.index++;
                }
            }
            String str = new String(cArr);
            return str;
        }
    }
}
