/*
 * Describes how to probe the AdColony SDK through ProbeSpec. getTargetClass returns the AdColony
 * class. The key name, the other name, both halves of the NamePair and the AdColonyBridge argument
 * are each interned results of decryptString. decryptString reads the static table and offset
 * while holding ReversedTableState.lock, so the getters can be called in any order. The counter
 * and state fields are rewritten modulo 128 on each call, but no value a getter returns depends on
 * them.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.widget.ExpandableListView;

import com.adcolony.sdk.AdColony;

public final class AdColonyDescriptor implements ProbeSpec {
    private static int counter = 1;
    private static int offset = 36;
    /**
     * Lookup table read by decryptString: each output char is an entry of this table minus offset.
     */
    private static char[] charTable = new char[0];
    private static int state = 0;
    /**
     * useBytes and useChars choose the decryptString input: the bytes of str2 first, then the
     * chars of str, and otherwise the int array.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;

    @Override // com.ironsource.adqualitysdk.sdk.webview.ProbeSpec
    public final String getKeyName() {
        int i = state + 31;
        counter = i % 128;
        int i2 = i % 2;
        // The base index passed to decryptString is Color.green(0) + 127, and Color.green(0) is 0.
        String intern = decryptString(null, null, Color.green(0) + 127, "").intern();
        int i3 = state + 93;
        counter = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return intern;
        }
        ((AdColonyDescriptor) null).superHashCode();
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ProbeSpec
    public final Class getTargetClass() {
        int i = counter + 55;
        state = i % 128;
        int i2 = i % 2;
        int i3 = state + 73;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return AdColony.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ProbeSpec
    public final Descriptor.NamePair getPair() {
        // Both names are decoded and interned before the counters change, so the pair does not
        // depend on counter or state.
        Descriptor.NamePair namePair = new Descriptor.NamePair(decryptString(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "").intern(), decryptString(null, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, "").intern());
        int i = counter + 89;
        state = i % 128;
        int i2 = i % 2;
        return namePair;
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ProbeSpec
    public final ScriptBridge getSpec() {
        // The bridge receives a decoded, interned name; the counter update afterwards does not
        // affect it.
        AdColonyBridge text = new AdColonyBridge(decryptString(null, null, 127 - ExpandableListView.getPackedPositionGroup(0L), "").intern());
        int i = counter + 19;
        state = i % 128;
        int i2 = i % 2;
        return text;
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ProbeSpec
    public final String getOtherName() {
        int i = counter + 27;
        state = i % 128;
        int i2 = i % 2;
        String intern = decryptString(null, null, Color.rgb(0, 0, 0) + 16777343, "").intern();
        int i3 = state + 75;
        counter = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return intern;
        }
        int length = ((Object[]) null).length;
        return intern;
    }

    /**
     * Walks the chosen input from its last element to its first, so the output comes out in
     * reverse input order. For each element it reads charTable at element + i on the byte path, or
     * element - i on the char and int paths, then subtracts offset. Example on the byte path with
     * i = 127 and offset 36: the last input byte b becomes output char 0, equal to charTable[127 +
     * b] - 36.
     */
    private static String decryptString(String str, int[] iArr, int i, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            // The loop index and length are static fields of ReversedTableState, so the lock is
            // held for the whole decode to keep concurrent callers from sharing a cursor.
            synchronized (ReversedTableState.lock) {
                char[] cArr = charTable;
                int i2 = offset;
                if (useBytes) {
                    ReversedTableState.length = bytes.length;
                    ReversedTableState.index = 0;
                    char[] cArr2 = new char[ReversedTableState.length];
                    while (ReversedTableState.index < ReversedTableState.length) {
                        cArr2[ReversedTableState.index] = (char) (cArr[i + bytes[(ReversedTableState.length - 1) - ReversedTableState.index]] - i2);
                        ReversedTableState.index++;
                    }
                    return new String(cArr2);
                } else if (useChars) {
                    ReversedTableState.length = charArray.length;
                    ReversedTableState.index = 0;
                    char[] cArr3 = new char[ReversedTableState.length];
                    while (ReversedTableState.index < ReversedTableState.length) {
                        cArr3[ReversedTableState.index] = (char) (cArr[charArray[(ReversedTableState.length - 1) - ReversedTableState.index] - i] - i2);
                        ReversedTableState.index++;
                    }
                    return new String(cArr3);
                } else {
                    ReversedTableState.length = iArr.length;
                    ReversedTableState.index = 0;
                    char[] cArr4 = new char[ReversedTableState.length];
                    while (ReversedTableState.index < ReversedTableState.length) {
                        cArr4[ReversedTableState.index] = (char) (cArr[iArr[(ReversedTableState.length - 1) - ReversedTableState.index] - i] - i2);
                        ReversedTableState.index++;
                    }
                    return new String(cArr4);
                }
            }
        } catch (Throwable th) {
            // Any failure, checked exceptions included, is rethrown unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Target of deliberate calls through a null reference.
    private int superHashCode() {
        return super.hashCode();
    }
}
