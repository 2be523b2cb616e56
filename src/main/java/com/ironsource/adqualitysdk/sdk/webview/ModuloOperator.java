/*
 * Remainder operator node. modulo picks the arithmetic type from its operands. symbol produces the
 * operator text through a private XOR decode over the content table. The static counters
 * stateIndex and stateCounter are rewritten on each call and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ModuloOperator extends BaseArithmeticOperator {
    private static int stateIndex = 1;
    private static int stateCounter;
    private static long mixKey = 8533909931051165209L;
    private static char[] content = {'%'};

    public ModuloOperator(ExpressionNode left, ExpressionNode right, TaggedValue taggedValue) {
        super(left, right, taggedValue);
    }

    @Override
    public final Number modulo(Number dividend, Number divisor) {
        int counter = stateCounter + 11;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            boolean isDouble = dividend instanceof Double;
            ((ModuloOperator) null).superHashCode();
            if (isDouble) {
                return dividend.doubleValue() % divisor.doubleValue();
            }
        } else if (dividend instanceof Double) {
            return dividend.doubleValue() % divisor.doubleValue();
        }
        // A Double on either side gives a double remainder, else a Long on either side gives long,
        // else int. Java's remainder keeps the dividend's sign, so -7 % 3 is -1, and 7.5 % 2 is
        // 1.5.
        if (!(divisor instanceof Double)) {
            if (!(dividend instanceof Long) && !(divisor instanceof Long)) {
                // Integer and long remainder by zero throw ArithmeticException, while the double
                // branches return NaN.
                Integer result = dividend.intValue() % divisor.intValue();
                int next = stateCounter + 87;
                stateIndex = next % 128;
                return result;
            }
            return dividend.longValue() % divisor.longValue();
        }
        return dividend.doubleValue() % divisor.doubleValue();
    }

    @Override
    public final String symbol() {
        int counter = stateIndex + 91;
        stateCounter = counter % 128;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // All three arguments come from platform calls at run time and become decode's XOR key,
        // output length and table offset.
        String result = decode((char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                1 - Drawable.resolveOpacity(0, 0), Color.argb(0, 0, 0, 0)).intern();
        int next = stateCounter + 57;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            ((ModuloOperator) null).superHashCode();
        }
        return result;
    }

    // Decodes an obfuscated string constant from the content table.
    private static String decode(char split, int _lapLength, int shift) {
        // IndexedXorState.index is a shared static cursor, so the loop runs only while holding its
        // lock.
        synchronized (IndexedXorState.lock) {
            char[] newChars = new char[_lapLength];

            for (IndexedXorState.index = 0; IndexedXorState.index < _lapLength; IndexedXorState.index++) {
                // Each char is the table entry at index plus shift, XORed with index times mixKey
                // and with split, then truncated to 16 bits.
                newChars[IndexedXorState.index] = (char) (content[IndexedXorState.index + shift] ^ IndexedXorState.index * mixKey ^ split);
            }

            return new String(newChars);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
