package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.View;

public final class EqualityOperator extends ComparisonExpression {
    private static int stateIndex;
    private static int operationCounter = 190;
    private static int stateFlag = 1;

    public EqualityOperator(ExpressionNode left, ExpressionNode right, TaggedValue taggedValue) {
        super(left, right, taggedValue);
    }

    @Override
    final boolean isNonZero(int value) {
        int counter = stateIndex + 55;
        stateFlag = counter % 128;
        if (counter % 2 == 0) {
            ((EqualityOperator) null).superHashCode();
            if (value != 0) {
                return true;
            }
        } else if (value != 0) {
            return true;
        }
        int next = stateFlag + 29;
        stateIndex = next % 128;
        return false;
    }

    @Override
    final boolean differs(String left, String right) {
        int counter = stateFlag + 95;
        stateIndex = counter % 128;
        boolean equal = left.equals(right);
        if (counter % 2 != 0) {
            ((EqualityOperator) null).superHashCode();
            if (!equal) {
                return true;
            }
        } else if (!equal) {
            return true;
        }
        int next = stateIndex + 119;
        stateFlag = next % 128;
        return false;
    }

    @Override
    final boolean isSameRef(Object left, Object right) {
        int counter = stateIndex + 43;
        int next = counter % 128;
        stateFlag = next;
        boolean result = false;
        if (counter % 2 == 0) {
            int trap = 36 / 0;
            if (left == right) {
                return result;
            }
        } else if (left == right) {
            return result;
        }
        next += 17;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            result = true;
        }
        return result;
    }

    @Override
    public final String symbol() {
        int counter = stateFlag + 27;
        stateIndex = counter % 128;
        String result = (counter % 2 != 0
                ? decode(true, View.resolveSizeAndState(1, 1, 1) + 2, "\ufff2\u000e",
                1 >>> TextUtils.lastIndexOf("", '\u0015', 1), TextUtils.lastIndexOf("", '9', 1, 1) + 22677)
                : decode(false, View.resolveSizeAndState(0, 0, 0) + 2, "\ufff2\u000e",
                1 - TextUtils.lastIndexOf("", '0', 0), 236 - TextUtils.lastIndexOf("", '0', 0, 0))).intern();
        int next = stateFlag + 35;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        int trap = 48 / 0;
        return result;
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
    private static String decode(boolean useReverse, int _lapLength, String str, int shift, int numIndexPlaceholder) {
        char[] valueChar = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] newChars = new char[_lapLength];
            DecodeState.index = 0;
            while (DecodeState.index < _lapLength) {
                DecodeState.temp = valueChar[DecodeState.index];
                newChars[DecodeState.index] = (char) (DecodeState.temp + numIndexPlaceholder);
                newChars[DecodeState.index] -= operationCounter;
                DecodeState.index++;
            }
            if (shift > 0) {
                DecodeState.shift = shift;
                char[] temp = new char[_lapLength];
                System.arraycopy(newChars, 0, temp, 0, _lapLength);
                System.arraycopy(temp, 0, newChars, _lapLength - DecodeState.shift, DecodeState.shift);
                System.arraycopy(temp, DecodeState.shift, newChars, 0, _lapLength - DecodeState.shift);
            }
            if (useReverse) {
                char[] temp = new char[_lapLength];
                for (DecodeState.index = 0; DecodeState.index < _lapLength; DecodeState.index++) {
                    temp[DecodeState.index] = newChars[(_lapLength - DecodeState.index) - 1];
                }
                newChars = temp;
            }
            return new String(newChars);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
