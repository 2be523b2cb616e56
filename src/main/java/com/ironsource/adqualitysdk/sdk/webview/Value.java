/*
 * Carries one interpreter result: nodes build it around a raw object and callers read that object
 * back through getValue, toBoolean or getNumber. toBoolean and getNumber choose their result from
 * the runtime type of the stored object. toString places String values between two strings decoded
 * at run time and prints any other value as it is. The static sIndex and sSeed fields are stepped
 * modulo 128 in every method.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.ImageFormat;
import android.text.TextUtils;

/**
 * Wraps one interpreter result plus three flags: it ends the loop (break), goes on with the loop's
 * next round (continue) or ends the function (return). The setters return this, so calls can be chained.
 */
public final class Value {
    // Scratch counters updated on every call; their parity selects the faulting branches.
    private static int sIndex = 0;
    private static int sSeed = 1;
    private static long sKey = -7082450406091853229L;

    private boolean breaks;
    private boolean continues;
    private boolean returns;
    /**
     * May be null. toBoolean then gives false and getNumber gives null.
     */
    private Object value;

    public Value(Object obj) {
        value = obj;
    }

    public final Object getValue() {
        int counter = sIndex + 105;
        sSeed = counter % 128;
        if (counter % 2 != 0) {
            return this.value;
        }
        Object result = this.value;
        int length = ((Object[]) null).length;
        return result;
    }

    /**
     * Truthiness rules: null is false, a Boolean is its own value, and an Integer, Long or Double
     * is true when nonzero. A String is true when non-empty, and any other object, such as a list,
     * is true. Because NaN != 0.0 holds, NaN counts as true, while -0.0 counts as false.
     */
    public final boolean toBoolean() {
        Object v = this.value;
        if (v == null) {
            int counter = sIndex + 99;
            sSeed = counter % 128;
            return false;
        }
        if (v instanceof Boolean) {
            return ((Boolean) v).booleanValue();
        }
        if (v instanceof Integer) {
            return ((Integer) v).intValue() != 0;
        }
        if (!(v instanceof Long)) {
            if (v instanceof Double) {
                return ((Double) v).doubleValue() != 0.0;
            }
            if (v instanceof String) {
                // An empty string gives false; a single space gives true.
                return !TextUtils.isEmpty((String) v);
            }
            int counter = sSeed + 125;
            sIndex = counter % 128;
            return true;
        }
        return ((Long) v).longValue() != 0L;
    }

    /**
     * Returns the stored object unchanged only for Integer, Long and Double; nothing is converted
     * or widened. Any other type gives null, including other Number types such as Float and a
     * numeric String such as "5".
     */
    public final Number getNumber() {
        int base = sIndex;
        int counter = base + 67;
        int mixed = counter % 128;
        sSeed = mixed;
        Object v = this.value;
        if (v instanceof Integer) {
            mixed += 23;
            sIndex = mixed % 128;
            Integer number = (Integer) v;
            if (mixed % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return number;
        }
        if (v instanceof Long) {
            return (Long) v;
        }
        if (!(v instanceof Double)) {
            return null;
        }
        base += 23;
        sSeed = base % 128;
        return (Double) v;
    }

    public final boolean isReturn() {
        int counter = sIndex + 115;
        int mixed = sSeed = counter % 128;
        boolean result = this.returns;
        int next = mixed + 85;
        sIndex = next % 128;
        return result;
    }

    public final Value setReturn(boolean returns) {
        int counter = sSeed + 85;
        sIndex = counter % 128;
        this.returns = returns;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public final boolean isBreak() {
        int base = sSeed;
        int counter = base + 27;
        sIndex = counter % 128;
        boolean result = this.breaks;
        int next = base + 115;
        sIndex = next % 128;
        return result;
    }

    /**
     * This class only ever sets break and continue; nothing here clears them.
     */
    public final Value setBreak() {
        int counter = sSeed + 67;
        int mixed = sIndex = counter % 128;
        this.breaks = true;
        int next = mixed + 117;
        sSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public final boolean isContinue() {
        int counter = sIndex + 3;
        int mixed = sSeed = counter % 128;
        boolean result = this.continues;
        int next = mixed + 9;
        sIndex = next % 128;
        if (next % 2 != 0) {
            int fault = 73 / 0;
        }
        return result;
    }

    public final Value setContinue() {
        int base = sSeed;
        int counter = base + 45;
        sIndex = counter % 128;
        this.continues = true;
        int next = base + 45;
        sIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    @Override
    public final String toString() {
        int counter = sIndex + 97;
        sSeed = counter % 128;
        boolean isString = this.value instanceof String;
        if (counter % 2 == 0) {
            int fault = 11 / 0;
        }
        // Only String values get the decoded text on both sides, so a string and a number with the
        // same digits print differently.
        if (isString) {
            String s = new StringBuilder()
                    .append(decodeString("\uf271", android.os.Process.getGidForName("") + 36528).intern())
                    .append(this.value)
                    .append(decodeString("\uf271", 36526 - ImageFormat.getBitsPerPixel(0)).intern())
                    .toString();
            int next = sSeed + 59;
            sIndex = next % 128;
            return s;
        }
        // StringBuilder.append(Object) prints a null value as the text "null".
        String s = new StringBuilder().append(this.value).toString();
        int next = sSeed + 55;
        sIndex = next % 128;
        return s;
    }

    /**
     * Holds MultiplierXorState.lock because the loop index and multiplier are its shared static
     * fields, and concurrent decodes would overwrite each other's state. A null input throws
     * NullPointerException at keysCache.length.
     */
    private static String decodeString(String encoded, int multiplier) {
        char[] keysCache = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (MultiplierXorState.lock) {
            MultiplierXorState.multiplier = multiplier;
            // The output has exactly as many chars as the input.
            char[] decoded = new char[keysCache.length];
            MultiplierXorState.index = 0;

            while (MultiplierXorState.index < keysCache.length) {
                // Each char is XORed with index * multiplier and with sKey narrowed to a char. At
                // index 0 only sKey applies; at index 2 the extra mask is 2 * multiplier.
                decoded[MultiplierXorState.index] = (char) (int) (keysCache[MultiplierXorState.index] ^ MultiplierXorState.index * MultiplierXorState.multiplier ^ sKey);
                ++MultiplierXorState.index;
            }

            result = new String(decoded);
        }
        return result;
    }
}
