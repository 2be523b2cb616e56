/*
 * Script-callable helpers that read positional arguments through BaseFunction.getArg and answer
 * with reflection. Instances are created through ClassLoaderUtil, component classes become array
 * classes, numbers become chars, and a method lookup is tested. Only instance creation catches
 * failures: it logs them under the session name and returns null.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionFunctions extends BaseFunction {
    // State of the obfuscated control flow.
    private static int flowState = 1;
    private static int flowStep;
    /**
     * Mixed into each decoded char as offset times key; the casts keep only the low 16 bits of the
     * result.
     */
    private static long cipherKey = -2874131927004215887L;

    /**
     * Takes the class at index 0, the constructor arguments at 1 (empty when absent) and the
     * parameter types at 2. Casts on these slots run before the try, so a wrong type throws
     * ClassCastException to the caller.
     */
    public static Object reflectNew(ScriptContext context, List<Object> list) {
        Class cast = getArg(list, 0, Class.class);
        List arrayList = new ArrayList<>();
        if (list.size() > 1) {
            int i3 = flowState + 35;
            flowStep = i3 % 128;
            int i4 = i3 % 2;
            arrayList = getArg(list, 1, List.class);
        }
        List<Object> list2 = null;
        if (list.size() > 2) {
            List<Object> cast2 = getArg(list, 2, List.class);
            int i3 = flowState + 33;
            flowStep = i3 % 128;
            int i4 = i3 % 2;
            list2 = cast2;
        }
        try {
            // A non-Class element makes toArray throw ArrayStoreException, which is caught and
            // logged below.
            if (list2 != null) {
                Class<?>[] clsArr = new Class[list2.size()];
                list2.toArray(clsArr);
                return ClassLoaderUtil.createInstanceWithTypes(cast, arrayList, clsArr);
            }
            return ClassLoaderUtil.createInstance(cast, arrayList);
        } catch (Exception e) {
            String tag = context.getSession().getName();
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern());
            sb.append(cast.getName());
            sb.append(decodeString("", 1 - ExpandableListView.getPackedPositionType(0L)).intern());
            sb.append(arrayList);
            if (list2 != null) {
                sb.append(decodeString("", 1 - View.MeasureSpec.getSize(0)).intern());
                sb.append(list2);
                int i4 = flowState + 99;
                flowStep = i4 % 128;
                int i5 = i4 % 2;
            }
            ScriptLogger.error(tag, sb.toString(), e);
            return null;
        }
    }

    /**
     * Reads a Number at index 0, or at 1 on an odd counter sum, and keeps the low 16 bits of its
     * int value, so 65 and 65601 both give 'A'.
     */
    public static char toChar(List<Object> list) {
        int i = flowState + 7;
        flowStep = i % 128;
        char c = (char) getArg(list, i % 2 != 0 ? 1 : 0, Number.class).intValue();
        int i4 = flowState + 19;
        flowStep = i4 % 128;
        if (i4 % 2 == 0) {
            return c;
        }
        ((ReflectionFunctions) null).superHashCode();
        return c;
    }

    /**
     * A zero-length array yields the array class: String.class gives String[].class.
     */
    public static Class arrayClassOf(List<Object> list) {
        int i = flowStep + 31;
        flowState = i % 128;
        int i2 = i % 2;
        Class<?> arrayType = Array.newInstance(getArg(list, 0, Class.class), 0).getClass();
        int i3 = flowStep + 17;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return arrayType;
    }

    /**
     * True when findMethod returns non-null for the object at 0, the name at 1 and the list at 2.
     */
    public static boolean isInstanceOf(List<Object> list) {
        if (ClassLoaderUtil.findMethod(getArg(list, 0, Object.class), getArg(list, 1, String.class), getArg(list, 2, List.class)) == null) {
            int i3 = flowStep + 87;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                return false;
            }
            ((ReflectionFunctions) null).superHashCode();
            return false;
        }
        int i2 = flowStep + 25;
        flowState = i2 % 128;
        int i = i2 % 2;
        return true;
    }

    // XOR-decodes an obfuscated string; the first four chars are the key block.
    private static String decodeString(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorCipher.lock) {
            char[] decoded = XorCipher.expand(cipherKey, chars, i);
            XorCipher.index = 4;
            // From index 4 on, each char is XORed with leading char index mod 4 and with its
            // offset times cipherKey.
            while (XorCipher.index < decoded.length) {
                XorCipher.offset = XorCipher.index - 4;
                decoded[XorCipher.index] = (char) (int) (decoded[XorCipher.index] ^ decoded[XorCipher.index % 4] ^ XorCipher.offset * cipherKey);
                XorCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
