/*
 * Supplies the Chartboost entry of the probe set in the same shape as the other probes. The class
 * reference is Chartboost.class, and every string, including those wrapped in the NamePair and the
 * ChartboostTarget, comes from the table decoder. getSDKsName and getAdQualitySdkClassName choose
 * the decoder offset from the parity of a static counter, so their result depends on the counter
 * state left by earlier calls. The other three methods do not. Decoding serialises on
 * TableCipher.lock because it uses TableCipher's static fields as loop state.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.chartboost.sdk.Chartboost;

import java.io.UnsupportedEncodingException;

public final class ChartboostProbe implements ProbeSpec {
    private static int lastIndex = 1;
    private static boolean useChars = true;
    /**
     * Subtracted from each char looked up in the table.
     */
    private static int shift = 136;
    private static int cursor;
    private static boolean useBytes = true;
    private static char[] alphabet = {};

    @Override
    public final String getSDKsName() {
        int i = lastIndex + 123;
        cursor = i % 128;
        // The parity of lastIndex + 123 selects the offset. Odd uses 59 divided by the fling
        // velocity shifted right by 69, which Java reduces to a shift of 5 for an int. Even uses
        // 127 minus the velocity shifted right by 16.
        String s = decode(null, null, i % 2 != 0 ? 59 / (ViewConfiguration.getMinimumFlingVelocity() >>> 69) : 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern();
        int i3 = cursor + 63;
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        return s;
    }

    @Override
    public final Class getSDKsClass() {
        int i2 = cursor + 121;
        lastIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return Chartboost.class;
        }
        Object[] objArr = null;
        objArr.hashCode();
        return Chartboost.class;
    }

    @Override
    public final ProbeData.NamePair runCheck() {
        // The two names use offsets derived from different platform calls, so they read the table
        // from different starting positions.
        ProbeData.NamePair namePair = new ProbeData.NamePair(decode(null, null, 126 - ImageFormat.getBitsPerPixel(0), "").intern(), decode(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern());
        int i = cursor + 9;
        lastIndex = i % 128;
        int i1 = i % 2;
        return namePair;
    }

    @Override
    public final ScriptBridge mapProbe() {
        ChartboostTarget target = new ChartboostTarget(decode(null, null, 126 - ExpandableListView.getPackedPositionChild(0L), "").intern());
        int i = cursor + 87;
        lastIndex = i % 128;
        int i1 = i % 2;
        return target;
    }

    @Override
    public final String getAdQualitySdkClassName() {
        int i = cursor + 95;
        lastIndex = i % 128;
        // MeasureSpec.getSize(0) is 0, so an odd counter gives offset 127 and an even one gives 13
        // >>> 0, which is 13. For example, cursor 0 becomes 95, which is odd, so the offset is
        // 127.
        return decode(null, null, i % 2 != 0 ? View.MeasureSpec.getSize(0) + 127 : 13 >>> View.MeasureSpec.getSize(0), "").intern();
    }

    // Decodes an encoded string constant through the lookup table.
    private static String decode(String str, int[] iArr, int i, String str2) {
        byte[] bArr;
        try {
            // A checked encoding exception from getBytes leaves decode unwrapped via sneakyThrow
            // instead of needing a throws clause.
            bArr = str2 != null ? str2.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] cArr2 = str != null ? str.toCharArray() : null;
        String str3;
        // The lock guards TableCipher.index and TableCipher.length, which every decode call reuses
        // as its loop counter and bound.
        synchronized (TableCipher.lock) {
            char[] cArr4 = alphabet;
            int i4 = shift;
            if (useBytes) {
                char[] cArr5 = new char[TableCipher.length = bArr.length];
                TableCipher.index = 0;
                while (TableCipher.index < TableCipher.length) {
                    // Output position k reads byte length-1-k, so the input is consumed in
                    // reverse. Adding the offset picks the table slot, and shift is subtracted
                    // from the char found there. For example, byte 3 with offset 127 reads
                    // alphabet[130] minus 136.
                    cArr5[TableCipher.index] = (char) (cArr4[bArr[TableCipher.length - 1 - TableCipher.index] + i] - i4);
                    TableCipher.index++;
                }
                return new String(cArr5);
            }
            // The alternative branches index the table with the input value minus the offset
            // rather than plus it.
            if (useChars) {
                char[] cArr6 = new char[TableCipher.length = cArr2.length];
                TableCipher.index = 0;
                while (TableCipher.index < TableCipher.length) {
                    cArr6[TableCipher.index] = (char) (cArr4[cArr2[TableCipher.length - 1 - TableCipher.index] - i] - i4);
                    TableCipher.index++;
                }
                return new String(cArr6);
            }
            char[] cArr7 = new char[TableCipher.length = iArr.length];
            TableCipher.index = 0;
            while (TableCipher.index < TableCipher.length) {
                cArr7[TableCipher.index] = (char) (cArr4[iArr[TableCipher.length - 1 - TableCipher.index] - i] - i4);
                TableCipher.index++;
            }
            str3 = new String(cArr7);
        }
        return str3;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
