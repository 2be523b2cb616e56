/*
 * Divides two numbers for an arithmetic expression node, and value() returns an interned string.
 * compute picks int, long or double division from the runtime operand types. value() builds
 * platform-derived arguments and passes them to the private decode helper, which turns a char
 * source into a new string while holding the ShiftCipherState lock. Every call also advances the
 * static counters cursor and seed. These are shared by all instances and kept in 0..127 by the %
 * 128 steps.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class DivisionOperator extends BaseArithmeticOperator {
    private static int cursor = 1;
    private static int offset = 37;
    private static int seed;

    public DivisionOperator(ExpressionNode left, ExpressionNode right, TaggedValue tag) {
        super(left, right, tag);
    }

    @Override
    public final Number compute(Number left, Number right) {
        // Advances the shared counter; seed never goes negative, so next % 128 keeps cursor in
        // 0..127.
        int start = seed;
        int next = start + 113;
        cursor = next % 128;
        int parity = next % 2;
        boolean leftIsDouble = left instanceof Double;
        int one = 1;
        // Integer-style division applies only when neither operand is a Double. A Double on either
        // side sends control to the floating division at the end, so 7.0 / 2 yields 3.5.
        if ((!leftIsDouble ? 1 : 0) != 0 && (right instanceof Double ? 19 : 43) == 43) {
            if (!(left instanceof Long)) {
                start += 65;
                cursor = start % 128;
                int startParity = start % 2;
                // With neither operand a Double or a Long, the int path truncates toward zero:
                // Integer 7 / Integer -2 gives -3, and a zero divisor throws ArithmeticException.
                if ((right instanceof Long ? 0 : one) != 0) {
                    Integer quotient = left.intValue() / right.intValue();
                    int after = seed + 53;
                    cursor = after % 128;
                    int afterParity = after % 2;
                    return quotient;
                }
            }
            // Reached when either operand is a Long, so Long 7 / Integer 2 yields the long 3; a
            // zero divisor throws here as well.
            return left.longValue() / right.longValue();
        }
        // Floating division does not throw on zero: 1.0 / 0 gives Infinity and 0.0 / 0 gives NaN.
        return left.doubleValue() / right.doubleValue();
    }

    @Override
    public final String value() {
        int next = seed + 105;
        cursor = next % 128;
        int parity = next % 2;
        int one = 1;
        int length;
        int rotation;
        int shift;
        // The parity of the advanced counter chooses which set of length, rotation and shift
        // arguments is built, so the two branches feed decode different inputs.
        if ((parity == 0 ? 0 : 1) != 1) {
            length = 0 / KeyEvent.normalizeMetaState(0);
            rotation = (ViewConfiguration.getPressedStateDuration() >>> 64) * 0;
            float minVolume = AudioTrack.getMinVolume();
            shift = 34 - (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1);
        } else {
            length = KeyEvent.normalizeMetaState(0) + 1;
            rotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
            float minVolume = AudioTrack.getMinVolume();
            shift = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 84;
        }
        String result = decode(false, length, "\0", rotation, shift).intern();
        int after = cursor + 25;
        seed = after % 128;
        if ((after % 2 != 0 ? 0 : one) != 0) {
            return result;
        }
        try {
            int size = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rebuilds an encoded string constant by shifting, rotating and optionally reversing its chars.
    private static String decode(boolean reverse, int length, String source, int rotation, int shift) {
        // A null source leaves chars null, so the loop below fails on its first read unless length
        // is 0.
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        synchronized (ShiftCipherState.lock) {
            char[] decoded = new char[length];
            ShiftCipherState.index = 0;
            // Each output char is the source char plus shift minus the static offset 37, truncated
            // to 16 bits. The source must hold at least length chars.
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = chars[ShiftCipherState.index];
                decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                decoded[ShiftCipherState.index] -= offset;
                ShiftCipherState.index++;
            }
            // The two copies rotate the chars left by rotation places: "abcd" with rotation 1
            // becomes "bcda". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, decoded, 0, length - ShiftCipherState.rotation);
            }
            // Reversal runs after rotation, so "abcd" rotated by 1 and then reversed ends as
            // "adcb".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = decoded[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }
}
