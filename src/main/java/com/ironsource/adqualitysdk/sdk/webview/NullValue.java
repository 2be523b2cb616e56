/*
 * Statement node that evaluates to a null Value flagged as a break, and renders itself as a fixed
 * string decoded from a constant with a position-dependent XOR.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;

public final class NullValue extends StatementNode {
    private static int stateIndex;
    private static long mixKey = 6351429585153308627L;
    private static int stateFlag = 1;

    @Override
    public final Value evaluate(ScopedMap scopedMap, ScriptContext context) {
        Value value = new Value(null);
        // Marked as a break so an enclosing Marker stops running its remaining statements and returns
        // this null value.
        value.setBreak();
        int counter = stateFlag + 31;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }

    @Override
    public final String toString() {
        int counter = stateIndex + 15;
        stateFlag = counter % 128;
        String result = decode("\u37b1\u4be8\ucf24\u4369\uc69c\u5a85",
                counter % 2 == 0 ? 942 % Color.red(0) : 31817 - Color.red(0)).intern();
        int next = stateFlag + 89;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decode(String str, int key) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // KeyedXorCipherState keeps the key and cursor in shared statics, so they are set and read
        // only under its lock; a null str fails at charArray.length.
        synchronized (KeyedXorCipherState.lock) {
            KeyedXorCipherState.key = key;
            char[] newChars = new char[charArray.length];
            KeyedXorCipherState.index = 0;
            while (KeyedXorCipherState.index < charArray.length) {
                // Each char is XORed with index times key and with mixKey, keeping the low 16
                // bits. Because XOR undoes itself, running the output through the same key
                // restores the input.
                newChars[KeyedXorCipherState.index] = (char) (charArray[KeyedXorCipherState.index] ^ KeyedXorCipherState.index * KeyedXorCipherState.key ^ mixKey);
                KeyedXorCipherState.index++;
            }
            return new String(newChars);
        }
    }
}
