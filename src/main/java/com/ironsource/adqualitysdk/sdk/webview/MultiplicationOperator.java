/*
 * Multiplies two numbers for an arithmetic expression node, and value() returns an interned
 * string. compute chooses int, long or double multiplication from the operand types. value()
 * passes platform-derived arguments to decode. decode holds the ShiftCipherState lock while it
 * shifts each source char, subtracts offsetKey, rotates and reverses. cursor and seed are static
 * counters shared across instances and kept in 0..127 by % 128.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;

public final class MultiplicationOperator extends BaseArithmeticOperator {
    private static int cursor = 1;
    private static int offsetKey = 140;
    private static int seed = 0;

    public MultiplicationOperator(ExpressionNode left, ExpressionNode right, TaggedValue tag) {
        super(left, right, tag);
    }

    @Override
    public final Number compute(Number left, Number right) {
        boolean leftIsDouble = left instanceof Double;
        int zero = 0;
        // Any Double operand falls through to the double product at the end, so Integer 3 * Double
        // 1.5 yields 4.5.
        if ((!leftIsDouble ? 1 : 0) == 1) {
            int next = seed + 29;
            int state = next % 128;
            cursor = state;
            int parity = next % 2;
            if (!(right instanceof Double)) {
                // Int multiplication runs only when neither operand is a Long, and it wraps on
                // overflow: 100000 * 100000 gives 1410065408.
                if ((!(left instanceof Long) ? 1 : 0) != 0) {
                    state += 121;
                    seed = state % 128;
                    int stateParity = state % 2;
                    if ((right instanceof Long ? 6 : 91) != 6) {
                        Integer product = left.intValue() * right.intValue();
                        int after = seed + 113;
                        cursor = after % 128;
                        if ((after % 2 == 0 ? 1 : zero) != 0) {
                            try {
                                int size = ((Object[]) null).length;
                                return product;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return product;
                    }
                }
                // A Long on either side widens both operands to long: Long 3 * Integer 4 yields
                // 12L, and overflow wraps at 64 bits.
                return left.longValue() * right.longValue();
            }
        }
        return left.doubleValue() * right.doubleValue();
    }

    @Override
    public final String value() {
        int next = cursor + 59;
        seed = next % 128;
        int parity = next % 2;
        // reverse is passed as true, so decode reverses the rotated chars before building the
        // string.
        String result = decode(true, -16777215 - Color.rgb(0, 0, 0), "\0", 1 - TextUtils.indexOf("", "", 0),
                (android.os.Process.myTid() >> 22) + 182).intern();
        int after = seed + 27;
        cursor = after % 128;
        if ((after % 2 == 0 ? 87 : 14) != 87) {
            return result;
        }
        try {
            int quotient = 66 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rebuilds an encoded string constant by shifting, rotating and optionally reversing its chars.
    private static String decode(boolean reverse, int length, String source, int rotation, int shift) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        synchronized (ShiftCipherState.lock) {
            char[] decoded = new char[length];
            ShiftCipherState.index = 0;
            // Each char becomes the source char plus shift minus offsetKey (140), truncated to 16
            // bits. The source must hold at least length chars.
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = chars[ShiftCipherState.index];
                decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                decoded[ShiftCipherState.index] -= offsetKey;
                ShiftCipherState.index++;
            }
            // The copies rotate the chars left by rotation places, turning "abcd" into "cdab" for
            // rotation 2. A rotation above length makes arraycopy throw.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, decoded, 0, length - ShiftCipherState.rotation);
            }
            // Reversal comes last, so "abcd" rotated by 2 and then reversed ends as "badc".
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
