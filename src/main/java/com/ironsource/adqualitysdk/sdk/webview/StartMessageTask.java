/*
 * Loads a stored value, then posts a start message to the controller's message queue. execute asks
 * the controller's store to load a key built by shiftDecode, and the anonymous callback handles
 * the result. When the result is null or empty, the callback first saves a pair of decoded strings
 * to the store. It then builds a message with MessageFactory from the optional value, runtime, a
 * new DeviceInfo, context, the emptiness flag and controller state. It posts that message under a
 * decoded name and flushes the queue when flushAfter is set.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

final class StartMessageTask extends Task {

    private static int flowIndex = 1;

    private static int flowCounter;

    /**
     * After each char has shift added, charShift is subtracted from it, so shift 278 gives a net
     * +100.
     */
    private static int charShift = 178;
    final SdkController controller;
    /**
     * When false, the message is built with a null value whatever value holds.
     */
    final boolean useValue;
    final String value;
    final boolean flushAfter;

    StartMessageTask(SdkController controller, boolean z, String str, boolean z2) {
        super();
        this.controller = controller;
        this.useValue = z;
        this.value = str;
        this.flushAfter = z2;
    }

    @Override
    public final void execute() {
        // The length argument is 14 because makeMeasureSpec(0, 0) is 0; reverse is fixed to true.
        SdkController.getStore(controller)
                .load(shiftDecode(278 - (KeyEvent.getMaxKeyCode() >> 16), 1 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                true, View.MeasureSpec.makeMeasureSpec(0, 0) + 14,
                "").intern(), new DataLoader.ResultCallback() {
            private static int flowCounter;
            private static int flowIndex = 1;
            // Subtracted from every table character in this callback's decodeString.
            private static int charOffset = 196;
            private static boolean useBytes = true;
            private static boolean useChars = true;
            private static char[] encodedChars = {};
            private StartMessageTask task;

            {
                task = StartMessageTask.this;
            }

            @Override
            public final void onResult(String s) throws UnsupportedEncodingException {
                // The emptiness result is computed once and used twice: to decide whether to save
                // and as the flag passed to MessageFactory.
                boolean empty = TextUtils.isEmpty(s);
                // On a null or empty result the save is requested before the message is posted.
                if ((empty ? 64 : 62) != 62) {
                    int i = flowIndex + 31;
                    flowCounter = i % 128;
                    int i1 = i % 2;
                    SdkController.getStore(task.controller)
                            .save(decodeString(null, null, 127 - KeyEvent.getDeadChar(0, 0),
                            "")
                            .intern(),
                            decodeString(null, null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127,
                            "").intern(), null);
                    int i2 = flowIndex + 89;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
                MessageQueue queue = SdkController.getQueue(task.controller);
                // The sign of complexToFraction(0, 0, 0) is mapped to -1, 0 or 1 and added to 127;
                // a zero result gives position 127.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                String s1 = decodeString(null, null, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127,
                        "").intern();
                String s2;
                // With useValue false the value is null. With useValue true a non-null value is
                // used as is, and a null value is replaced by a decoded default string.
                if ((task.useValue ? 7 : 81) != 7) {
                    s2 = null;
                } else {
                    int i = flowIndex + 97;
                    flowCounter = i % 128;
                    int i1 = i % 2;
                    if (task.value != null) {
                        int i2 = flowIndex + 81;
                        flowCounter = i2 % 128;
                        int i3 = i2 % 2;
                        s2 = task.value;
                    } else {
                        s2 = decodeString(null, null, KeyEvent.normalizeMetaState(0) + 127, "").intern();
                    }
                }
                // The message is posted under the name decoded into s1.
                queue.post(s1,
                        MessageFactory.create(s2, SdkController.getRuntime(task.controller), new DeviceInfo(),
                        SdkController.getContext(task.controller), empty, SdkController.getState(task.controller)));
                // The flush is called after the post, on the queue fetched again from the
                // controller.
                if (task.flushAfter) {
                    SdkController.getQueue(task.controller).flush();
                }
            }

            // Decodes an obfuscated string constant by looking its characters up in reverse order.
            private static String decodeString(String str, int[] codes, int pos, String encoded) throws UnsupportedEncodingException {
                // This decoder has the same reversed table lookup as the class's other table
                // decoders, with charOffset 196. Each branch returns its own result, and while
                // useBytes is true only the byte path runs.
                byte[] bytes = encoded != null ? encoded.getBytes("") : null;
                char[] chars = str != null ? str.toCharArray() : null;
                String result;
                synchronized (TableDecodeState.lock) {
                    char[] table = encodedChars;
                    int offset = charOffset;
                    if (useBytes) {
                        char[] decoded = new char[TableDecodeState.length = bytes.length];
                        TableDecodeState.index = 0;
                        while (TableDecodeState.index < TableDecodeState.length) {
                            decoded[TableDecodeState.index] = (char) (table[bytes[TableDecodeState.length - 1 - TableDecodeState.index] + pos] - offset);
                            TableDecodeState.index++;
                        }
                        return new String(decoded);
                    }
                    if (useChars) {
                        char[] decoded = new char[TableDecodeState.length = chars.length];
                        TableDecodeState.index = 0;
                        while (TableDecodeState.index < TableDecodeState.length) {
                            decoded[TableDecodeState.index] = (char) (table[chars[TableDecodeState.length - 1 - TableDecodeState.index] - pos] - offset);
                            TableDecodeState.index++;
                        }
                        return new String(decoded);
                    }
                    char[] decoded = new char[TableDecodeState.length = codes.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        decoded[TableDecodeState.index] = (char) (table[codes[TableDecodeState.length - 1 - TableDecodeState.index] - pos] - offset);
                        TableDecodeState.index++;
                    }
                    result = new String(decoded);
                }
                return result;
            }
        });
        // execute returns here whenever flowCounter + 25 is odd.
        int i = flowCounter + 25;
        flowIndex = i % 128;
        if ((i % 2 == 0 ? 44 : 82) != 44) {
            return;
        }
        try {
            int i1 = 3 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing its characters.
    private static String shiftDecode(int shift, int rotation, boolean reverse, int length, String s) {
        // Each char c becomes c + shift - charShift. The array is then rotated left by rotation
        // and, if requested, reversed. For example, rotation 1 turns "abc" into "bca", and
        // reversing gives "acb". s must hold at least length characters.
        char[] cs = s != null ? s.toCharArray() : null;
        String result;
        synchronized (ShiftDecodeState.lock) {
            char[] decoded = new char[length];
            ShiftDecodeState.index = 0;
            while (ShiftDecodeState.index < length) {
                ShiftDecodeState.current = cs[ShiftDecodeState.index];
                decoded[ShiftDecodeState.index] = (char) (ShiftDecodeState.current + shift);
                decoded[ShiftDecodeState.index] -= charShift;
                ShiftDecodeState.index++;
            }
            if (rotation > 0) {
                ShiftDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftDecodeState.rotation, ShiftDecodeState.rotation);
                System.arraycopy(copy, ShiftDecodeState.rotation, decoded, 0, length - ShiftDecodeState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecodeState.index = 0;
                while (ShiftDecodeState.index < length) {
                    reversed[ShiftDecodeState.index] = decoded[length - ShiftDecodeState.index - 1];
                    ShiftDecodeState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }
}
