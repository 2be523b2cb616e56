/*
 * Subtracts two numbers for an arithmetic expression node, and value() returns an interned string.
 * compute picks double, int or long subtraction from the operand types. value() xor-decodes the
 * one-entry charTable, using a key, length and start derived from platform calls. cursor and seed
 * are static counters shared by all instances and kept in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

public final class SubtractionOperator extends BaseArithmeticOperator {
    private static char[] charTable = new char[]{'-'};
    private static long multiplier = 7188133662999901695L;
    private static int cursor = 0;
    private static int seed = 1;

    public SubtractionOperator(ExpressionNode left, ExpressionNode right, TaggedValue tag) {
        super(left, right, tag);
    }

    @Override
    public final Number compute(Number left, Number right) {
        boolean leftIsDouble = left instanceof Double;
        int zero = 0;
        // A Double on either side selects floating subtraction, so Long 5 - Double 2.5 yields 2.5.
        if ((!leftIsDouble ? 1 : 0) != 1 || (right instanceof Double ? 1 : 0) == 1) {
            Double difference = left.doubleValue() - right.doubleValue();
            int next = seed + 33;
            cursor = next % 128;
            if (next % 2 != 0) {
                try {
                    int size = ((Object[]) null).length;
                    return difference;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return difference;
        }
        // With neither side a Long the result is an int that wraps on overflow: Integer.MIN_VALUE
        // - 1 gives Integer.MAX_VALUE.
        if (!(left instanceof Long) && (right instanceof Long ? 1 : zero) != 1) {
            return left.intValue() - right.intValue();
        }
        // Any Long operand widens the subtraction to long: Long 5 - Integer 2 yields 3L.
        Long difference = left.longValue() - right.longValue();
        int next = seed + 95;
        cursor = next % 128;
        if (next % 2 != 0) {
            try {
                ((SubtractionOperator) null).superHashCode();
                return difference;
            } catch (Throwable e) {
                throw e;
            }
        }
        return difference;
    }

    @Override
    public final String value() {
        int next = seed + 29;
        cursor = next % 128;
        int parity = next % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        // The float and long platform values are reduced to their sign, -1, 0 or 1, before being
        // offset into the key and the start index.
        char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int length = 1 - (android.os.Process.myPid() >> 22);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String result = decode(key, length, 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
        int after = cursor + 69;
        seed = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            try {
                int quotient = 11 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    // Rebuilds an encoded string constant by xor-ing table chars with a position-dependent mask.
    private static String decode(char key, int length, int start) {
        String result;
        synchronized (XorCipherState.lock) {
            char[] chars = new char[length];
            XorCipherState.index = 0;
            // Index 0 has a zero mask, so the first char is the table char xor key alone. start +
            // length must not exceed charTable's one entry.
            while (XorCipherState.index < length) {
                chars[XorCipherState.index] = (char) (int) (charTable[XorCipherState.index + start] ^ XorCipherState.index * multiplier ^ key);
                XorCipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Invoked through a null reference on guard paths, which throws.
    private int superHashCode() {
        return super.hashCode();
    }
}
