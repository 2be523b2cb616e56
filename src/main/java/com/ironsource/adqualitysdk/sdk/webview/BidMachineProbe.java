/*
 * Supplies the BidMachine entry of the probe set. getSDKsClass returns BidMachine.class. The name
 * strings, the NamePair from runCheck and the BidMachineTarget from mapProbe all come from the
 * keyed decoder. Decoding holds KeyedCipher.lock because it drives KeyedCipher's static index and
 * offset fields.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import io.bidmachine.BidMachine;

public final class BidMachineProbe implements ProbeSpec {
    private static int lastIndex = 1;
    /**
     * Key mixed into every decoded char, scaled by that char's position past the seed.
     */
    private static long keyLong = -1674861927821915477L;
    private static int cursor;

    @Override
    public final String getSDKsName() {
        int i = lastIndex + 15;
        cursor = i % 128;
        int i1 = i % 2;
        String s = decode("", -16777215 - Color.rgb(0, 0, 0)).intern();
        int i2 = lastIndex + 73;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            return s;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return s;
    }

    @Override
    public final Class getSDKsClass() {
        int i2 = cursor + 51;
        lastIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return BidMachine.class;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return BidMachine.class;
    }

    @Override
    public final ProbeData.NamePair runCheck() {
        ProbeData.NamePair namePair = new ProbeData.NamePair(decode("", 1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), decode("", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
        int i = cursor + 5;
        lastIndex = i % 128;
        int i1 = i % 2;
        return namePair;
    }

    @Override
    public final ScriptBridge mapProbe() {
        BidMachineTarget target = new BidMachineTarget(decode("", Drawable.resolveOpacity(0, 0) + 1).intern());
        int i = lastIndex + 103;
        cursor = i % 128;
        if (i % 2 == 0) {
            return target;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return target;
    }

    @Override
    public final String getAdQualitySdkClassName() {
        int i = cursor + 103;
        lastIndex = i % 128;
        int i1 = i % 2;
        String s = decode("", 1 - View.resolveSizeAndState(0, 0, 0)).intern();
        int i2 = cursor + 17;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    // Decodes an encoded string constant with the key; the first four chars are the seed.
    private static String decode(String str, int i) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        synchronized (KeyedCipher.lock) {
            // initBuffer receives the key, the input chars and the int argument, and returns the
            // working array. The loop below starts at slot 4, so the first four slots are left
            // unchanged.
            char[] cArr2 = KeyedCipher.initBuffer(keyLong, cArr, i);
            KeyedCipher.index = 4;
            while (KeyedCipher.index < cArr2.length) {
                KeyedCipher.offset = KeyedCipher.index - 4;
                // Each char past the seed is XORed with seed slot index%4 and with
                // (index-4)*keyLong. The casts keep only the low 16 bits of the long result. For
                // example, index 6 mixes seed slot 2 with 2*keyLong.
                cArr2[KeyedCipher.index] = (char) (int) (cArr2[KeyedCipher.index] ^ cArr2[KeyedCipher.index % 4] ^ KeyedCipher.offset * keyLong);
                KeyedCipher.index++;
            }
            // The seed slots are dropped, so the result is four chars shorter than the working
            // array.
            result = new String(cArr2, 4, cArr2.length - 4);
        }
        return result;
    }
}
