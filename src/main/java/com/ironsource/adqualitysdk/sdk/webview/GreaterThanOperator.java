/*
 * Implements a greater-than relational node. accepts turns a sign-style comparison result into a
 * boolean, and value() returns an interned string built by xor-decoding the one-entry charTable.
 * Both methods advance the static counters cursor and seed, which are shared across instances and
 * kept in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class GreaterThanOperator extends BaseRelationalOperator {
    private static long multiplier = 3307484591864463533L;
    private static char[] charTable = new char[]{62};
    private static int cursor = 1;
    private static int seed = 0;

    public GreaterThanOperator(ExpressionNode left, ExpressionNode right, TaggedValue tag) {
        super(left, right, tag);
    }

    @Override
    final boolean accepts(int comparison) {
        // Only a strictly positive comparison reaches the true return: 4 is accepted, while 0 and
        // -4 return false.
        if ((comparison > 0 ? 1 : 0) != 1) {
            int next = cursor + 97;
            seed = next % 128;
            if ((next % 2 != 0 ? 13 : 76) != 76) {
                try {
                    ((GreaterThanOperator) null).superHashCode();
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        int start = seed;
        int next = start + 3;
        cursor = next % 128;
        int parity = next % 2;
        int after = start + 75;
        cursor = after % 128;
        int afterParity = after % 2;
        return true;
    }

    @Override
    public final String value() {
        int next = cursor + 105;
        seed = next % 128;
        int parity = next % 2;
        // The key, length and start arguments are derived from platform calls and literals on each
        // call rather than stored.
        String result = decode((char) Color.argb(0, 0, 0, 0), -TextUtils.lastIndexOf("", '0', 0),
                ViewConfiguration.getKeyRepeatTimeout() >> 16).intern();
        int after = seed + 13;
        cursor = after % 128;
        int afterParity = after % 2;
        return result;
    }

    // Rebuilds an encoded string constant by xor-ing table chars with a position-dependent mask.
    private static String decode(char key, int length, int start) {
        String result;
        synchronized (XorCipherState.lock) {
            char[] chars = new char[length];
            XorCipherState.index = 0;
            // The mask is the low 16 bits of index * multiplier xor key, so at index 0 the table
            // char is xor-ed with key alone. start + length must not exceed charTable's single
            // entry, or the read throws.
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
