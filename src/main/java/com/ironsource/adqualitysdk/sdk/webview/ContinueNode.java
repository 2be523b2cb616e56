/*
 * A continue statement node. handle returns a Value that holds null and has its continue mark set.
 * toString produces the node's text through decodeText, which decrypts pairs of chars using the
 * four static key chars. decodeText keeps its cursor in TeaCipherState and holds that class's lock
 * while it runs.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

public final class ContinueNode extends StatementNode {
    private static int counter = 1;
    private static int stateIndex = 0;
    private static char keyA = '\ud632';
    private static char keyB = '\uf399';
    private static char keyC = '\u1e51';
    private static char keyD = '\u8798';

    @Override // com.ironsource.adqualitysdk.sdk.webview.StatementNode
    public final Value handle(ScopedMap scopedMap, ScriptContext context2) {
        Value value = new Value(null);
        // The continue mark is set before any return path, so every Value this method returns
        // carries it.
        value.setContinue();
        int i2 = counter + 119;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? '$' : 'W') != '$') {
            return value;
        }
        try {
            int i3 = 84 / 0;
            return value;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String toString() {
        int i = counter + 45;
        stateIndex = i % 128;
        int i1 = i % 2;
        String intern = decodeText("", 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        int i2 = stateIndex + 39;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return intern;
    }

    /**
     * Decodes the input two chars at a time. Each pair goes through 16 rounds of a TEA-style
     * inverse with 16-bit arithmetic: the sum starts at 58224 and drops by 40503 each round. keyA
     * and keyB mix the first char into the second, and keyC and keyD mix the second back into the
     * first. Only the first i chars of the decoded buffer are returned, and the input must have an
     * even length because chars are read in pairs.
     */
    private static String decodeText(String str, int i) {
        String str2;
        char[] charArray = str != null ? str.toCharArray() : null;
        // TeaCipherState.index is shared static state, so the whole pass runs under its lock.
        synchronized (TeaCipherState.lock) {
            char[] cArr = new char[charArray.length];
            TeaCipherState.index = 0;
            char[] cArr2 = new char[2];
            while (TeaCipherState.index < charArray.length) {
                cArr2[0] = charArray[TeaCipherState.index];
                cArr2[1] = charArray[TeaCipherState.index + 1];
                int i2 = 58224;
                int i3 = 0;
                while (i3 < 16) {
                    cArr2[1] = (char) (cArr2[1] - (((((cArr2[0] << 4) + keyA) ^ (cArr2[0] + i2)) ^ ((cArr2[0] >>> 5) + keyB)) & 65535));
                    cArr2[0] = (char) (cArr2[0] - (((((cArr2[1] << 4) + keyC) ^ (cArr2[1] + i2)) ^ ((cArr2[1] >>> 5) + keyD)) & 65535));
                    i2 -= 40503;
                    i3++;
                }
                cArr[TeaCipherState.index] = cArr2[0];
                cArr[TeaCipherState.index + 1] = cArr2[1];
                TeaCipherState.index += 2;
            }
            str2 = new String(cArr, 0, i);
        }
        return str2;
    }
}
