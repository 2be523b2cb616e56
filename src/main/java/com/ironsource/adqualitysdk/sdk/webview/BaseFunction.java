package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class BaseFunction {
    // State of the obfuscated control flow.
    private static int flowState;
    private static char gridSize = '\u0003';
    private static int flowStep = 1;
    private static char[] cipherTable = {};

    public static <T> T getArg(List<Object> list, int i, Class<T> cls) {
        Object obj = list.get(i);
        if (obj != null) {
            int i2 = flowState + 33;
            flowStep = i2 % 128;
            int i3 = i2 % 2;
            if (!cls.isAssignableFrom(obj.getClass())) {
                throw new ClassCastException(decodeChars(-16777204 - Color.rgb(0, 0, 0), (byte) (40 - TextUtils.lastIndexOf("", '0', 0)), "").intern() + obj.getClass().getName() + decodeChars((byte) KeyEvent.getModifierMetaStateMask() + 5, (byte) (61 - TextUtils.getOffsetAfter("", 0)), "").intern() + cls.getName());
            }
        }
        int i4 = flowState + 121;
        flowStep = i4 % 128;
        int i5 = i4 % 2;
        return (T) obj;
    }

    protected static <T> boolean isArgOf(List<Object> list, int i, Class<T> cls) {
        int i2 = flowStep + 117;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        Object obj = list.get(i);
        if (obj != null) {
            int i4 = flowState + 11;
            flowStep = i4 % 128;
            boolean assignable = cls.isAssignableFrom(obj.getClass());
            if (i4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return assignable;
        }
        return true;
    }

    protected static List<Object> getListArg(List<Object> list, int i) {
        List<Object> arrayList = new ArrayList<>();
        if (list.size() > i && isArgOf(list, i, List.class)) {
            int i5 = flowStep + 63;
            flowState = i5 % 128;
            if (i5 % 2 != 0) {
                arrayList = getArg(list, i, List.class);
                ((BaseFunction) null).superHashCode();
            } else {
                arrayList = getArg(list, i, List.class);
            }
            int i7 = flowState + 69;
            flowStep = i7 % 128;
            int i8 = i7 % 2;
        }
        return arrayList;
    }

    // Decodes an obfuscated string by digraph substitution over cipherTable.
    private static String decodeChars(int i, byte b, String str) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherLock.lock) {
            char[] cArr = cipherTable;
            char c = gridSize;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherLock.index = 0;
                while (CipherLock.index < i) {
                    CipherLock.first = charArray[CipherLock.index];
                    CipherLock.second = charArray[CipherLock.index + 1];
                    if (CipherLock.first == CipherLock.second) {
                        cArr2[CipherLock.index] = (char) (CipherLock.first - b);
                        cArr2[CipherLock.index + 1] = (char) (CipherLock.second - b);
                    } else {
                        CipherLock.firstRow = CipherLock.first / c;
                        CipherLock.firstColumn = CipherLock.first % c;
                        CipherLock.secondRow = CipherLock.second / c;
                        CipherLock.secondColumn = CipherLock.second % c;
                        if (CipherLock.firstColumn == CipherLock.secondColumn) {
                            CipherLock.firstRow = (CipherLock.firstRow + c - 1) % c;
                            CipherLock.secondRow = (CipherLock.secondRow + c - 1) % c;
                            int i3 = CipherLock.firstRow * c + CipherLock.firstColumn;
                            int i4 = CipherLock.secondRow * c + CipherLock.secondColumn;
                            cArr2[CipherLock.index] = cArr[i3];
                            cArr2[CipherLock.index + 1] = cArr[i4];
                        } else if (CipherLock.firstRow == CipherLock.secondRow) {
                            CipherLock.firstColumn = (CipherLock.firstColumn + c - 1) % c;
                            CipherLock.secondColumn = (CipherLock.secondColumn + c - 1) % c;
                            int i6 = CipherLock.firstRow * c + CipherLock.firstColumn;
                            int i7 = CipherLock.secondRow * c + CipherLock.secondColumn;
                            cArr2[CipherLock.index] = cArr[i6];
                            cArr2[CipherLock.index + 1] = cArr[i7];
                        } else {
                            int i9 = CipherLock.firstRow * c + CipherLock.secondColumn;
                            int i10 = CipherLock.secondRow * c + CipherLock.firstColumn;
                            cArr2[CipherLock.index] = cArr[i9];
                            cArr2[CipherLock.index + 1] = cArr[i10];
                        }
                    }
                    CipherLock.index += 2;
                }
            }
            result = new String(cArr2);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
