/*
 * Supplies the ProbeSpec entries for the AdQuality SDK. getSDKsClass returns
 * IronSourceAdQuality.class. Every string comes from the private table decoder, and runCheck and
 * mapProbe wrap those strings in a ProbeData.NamePair or an AdQualityTarget. Each decode runs
 * under TableCipher.lock because the decoder uses TableCipher's static index and length fields as
 * its loop state. Each public method also updates the static counters, which the modulo keeps
 * within 0..127.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.io.UnsupportedEncodingException;

public final class AdQualitySdkProbe implements ProbeSpec {
    private static int lastIndex = 1;
    private static boolean useChars = true;
    /**
     * Nothing in this class reassigns this flag, so decode takes its byte branch and never reads
     * the char or int inputs.
     */
    private static boolean useBytes = true;
    private static int cursor;
    /**
     * Subtracted from every char looked up in the table during decode.
     */
    private static int shift = 89;
    /**
     * Lookup table that decode indexes to produce each output char.
     */
    private static char[] alphabet = {};

    @Override
    public final String getSDKsName() {
        int i = cursor + 61;
        lastIndex = i % 128;
        int i1 = i % 2;
        String s = decode(null, null, 127 - TextUtils.getTrimmedLength(""), "").intern();
        int i2 = lastIndex + 11;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    @Override
    public final Class getSDKsClass() {
        int i = cursor + 59;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            objArr.hashCode();
        }
        int i1 = lastIndex + 123;
        cursor = i1 % 128;
        int i2 = i1 % 2;
        return IronSourceAdQuality.class;
    }

    @Override
    public final ProbeData.NamePair runCheck() {
        // Both names come from separate decode calls. Each offset is a platform value combined
        // with a constant. The pair is built before the counter update, so its content does not
        // depend on the counters.
        ProbeData.NamePair namePair = new ProbeData.NamePair(decode(null, null, 127 - (ViewConfiguration.getTouchSlop() >> 8), "").intern(), decode(null, null, TextUtils.indexOf("", "", 0) + 127, "").intern());
        int i = cursor + 35;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return namePair;
    }

    @Override
    public final ScriptBridge mapProbe() {
        AdQualityTarget target = new AdQualityTarget(decode(null, null, View.combineMeasuredStates(0, 0) + 127, "").intern());
        int i = cursor + 41;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            objArr.hashCode();
        }
        return target;
    }

    @Override
    public final String getAdQualitySdkClassName() {
        int i = lastIndex + 19;
        cursor = i % 128;
        int i1 = i % 2;
        String s = decode(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern();
        int i2 = lastIndex + 87;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    // Decodes an encoded string constant through the lookup table.
    private static String decode(String str, int[] iArr, int i, String str2) {
        byte[] bArr;
        try {
            // The input string is converted to bytes first. A checked UnsupportedEncodingException
            // is rethrown unchanged through sneakyThrow, so decode needs no throws clause.
            bArr = str2 != null ? str2.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] cArr2 = str != null ? str.toCharArray() : null;
        String str3;
        // TableCipher.index and TableCipher.length are shared static fields used as the loop
        // counter and bound, so holding the lock keeps concurrent decodes from overwriting each
        // other's counters.
        synchronized (TableCipher.lock) {
            char[] cArr4 = alphabet;
            int i3 = shift;
            if (useBytes) {
                char[] cArr5 = new char[TableCipher.length = bArr.length];
                TableCipher.index = 0;
                while (TableCipher.index < TableCipher.length) {
                    // Input is read back to front: output k takes byte len-1-k, adds the offset i
                    // to index the table, then subtracts shift. With three bytes, output 0 uses
                    // byte 2, and a byte of 5 with i = 127 reads alphabet[132] and yields that
                    // char minus 89.
                    cArr5[TableCipher.index] = (char) (cArr4[bArr[TableCipher.length - 1 - TableCipher.index] + i] - i3);
                    TableCipher.index++;
                }
                return new String(cArr5);
            }
            // The char and int branches follow the byte branch but subtract the offset from each
            // input value instead of adding it.
            if (useChars) {
                char[] cArr6 = new char[TableCipher.length = cArr2.length];
                TableCipher.index = 0;
                while (TableCipher.index < TableCipher.length) {
                    cArr6[TableCipher.index] = (char) (cArr4[cArr2[TableCipher.length - 1 - TableCipher.index] - i] - i3);
                    TableCipher.index++;
                }
                return new String(cArr6);
            }
            char[] cArr7 = new char[TableCipher.length = iArr.length];
            TableCipher.index = 0;
            while (TableCipher.index < TableCipher.length) {
                cArr7[TableCipher.index] = (char) (cArr4[iArr[TableCipher.length - 1 - TableCipher.index] - i] - i3);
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
