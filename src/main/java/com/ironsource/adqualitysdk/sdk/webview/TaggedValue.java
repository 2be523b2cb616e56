/*
 * Pairs a text label with an int and renders them as the label, a decoded separator and then the
 * number. Instances exist only through create, which returns null while SdkSettings reports the
 * SDK as disabled. decodeString reverses a 16-round transform over pairs of chars, using the four
 * static key chars.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.widget.ExpandableListView;

public final class TaggedValue {
    /**
     * key2 and key3 feed the update of the second char of each pair; key0 and key1 feed the first.
     */
    private static char key3 = '\u9b2e';
    private static char key1 = '\u8a73';
    private static char key2 = '\ue907';
    private static char key0 = '\ueea3';
    private String label;
    private int value;

    /**
     * Callers must handle null, which is returned whenever the SDK is disabled.
     */
    public static TaggedValue create(String setTag, int setVal) {
        if (SdkSettings.getInstance().isEnabled()) {
            return new TaggedValue(setTag, setVal);
        }
        return null;
    }

    private TaggedValue(String setTag, int setVal) {
        this.label = setTag;
        this.value = setVal;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.label + decodeString("", ExpandableListView.getPackedPositionType(0L) + 1).intern() + this.value;
    }

    // Decodes an obfuscated string with a TEA-style block cipher.
    private static String decodeString(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (TeaDecodeState.lock) {
            // encoded must be non-null and of even length, because each step reads a pair of
            // chars.
            char[] decoded = new char[chars.length];
            TeaDecodeState.offset = 0;
            char[] block = new char[2];
            while (TeaDecodeState.offset < chars.length) {
                block[0] = chars[TeaDecodeState.offset];
                block[1] = chars[TeaDecodeState.offset + 1];
                // sum starts at its final value and steps back by 40503 each round, so the rounds
                // run in reverse. Compound assignment on char wraps each half modulo 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                decoded[TeaDecodeState.offset] = block[0];
                decoded[TeaDecodeState.offset + 1] = block[1];
                TeaDecodeState.offset += 2;
            }
            // Only the first length chars are kept, so any trailing padding from the pairing is
            // dropped.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
