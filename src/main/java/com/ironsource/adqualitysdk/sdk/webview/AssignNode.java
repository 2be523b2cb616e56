/*
 * Represents an assignment in the script tree. evaluate resolves the right-hand expression against
 * the given scope and context, stores the unwrapped object in the scope under the reference's
 * name, and returns the wrapped result to the caller. toString joins the key, a string decoded at
 * run time, and the value. equals and hashCode compare the key and value fields, treating two null
 * fields as equal.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

public final class AssignNode extends ExpressionNode {
    // Scratch counters updated on every call; their parity selects the faulting branches.
    private static int sIndex = 1;
    private static int sOffset = 0;
    private static long sKey = 2520993449384396459L;

    /**
     * Target of the assignment; only its name is used when writing into the scope.
     */
    private VariableReference key;
    private ExpressionNode value;

    public AssignNode(VariableReference key, ExpressionNode value, TaggedValue debugInfo) {
        super(debugInfo);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Value evaluate(ScopedMap anchor, ScriptContext globals) {
        int counter = sIndex + 97;
        sOffset = counter % 128;
        // The right side is resolved before the scope is written, so an expression that reads the
        // same name sees its previous binding.
        Value vx = this.value.resolve(anchor, globals);
        // Only the raw object is stored, so break, continue or return flags set on vx stay on the
        // returned wrapper and are not copied into the scope.
        anchor.put(this.key.getName(), vx.getValue());
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = sOffset + 13;
        sIndex = next % 128;
        return vx;
    }

    @Override
    public final String toString() {
        // The middle piece comes from decodeString, with a seed computed from a platform call at
        // run time; toString does not change the key or value.
        String s = new StringBuilder().append(this.key)
                .append(decodeString("\u7d00\u0494\u7d20\uc733\uc202\u4d22\u4a45",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern())
                .append(this.value)
                .toString();
        int counter = sIndex + 37;
        sOffset = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return s;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            int counter = sIndex + 1;
            sOffset = counter % 128;
            if (counter % 2 != 0) {
                boolean differentClass = this.getClass() != other.getClass();
                int length = ((Object[]) null).length;
                if (differentClass) {
                    return false;
                }
            } else if (this.getClass() != other.getClass()) {
                return false;
            }

            // The cast cannot fail here, because the class check above returned false for any
            // other runtime class.
            AssignNode node = (AssignNode) other;
            boolean keysEqual;
            if (this.key != null) {
                int next = sIndex + 13;
                sOffset = next % 128;
                keysEqual = this.key.equals(node.key);
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            } else {
                // A null key matches only another null key.
                keysEqual = node.key == null;
            }

            if (!keysEqual) {
                int next = sIndex + 37;
                sOffset = next % 128;
                if (next % 2 != 0) {
                    int fault = 65 / 0;
                }
                return false;
            }

            if (this.value != null) {
                int next = sIndex + 23;
                sOffset = next % 128;
                // With a non-null value the result is whatever the value's own equals reports for
                // the other node's value.
                return this.value.equals(node.value);
            }
            if (node.value != null) {
                return false;
            }
            int next = sIndex + 3;
            sOffset = next % 128;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int base = sIndex;
        int counter = base + 87;
        sOffset = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int keyHash;
        if (this.key != null) {
            keyHash = this.key.hashCode();
        } else {
            base += 53;
            sOffset = base % 128;
            keyHash = 0;
        }
        // Combines as 31 * keyHash + valueHash; a null field adds 0. For example, keyHash 2 and
        // valueHash 5 give 62 + 5 = 67.
        int result = keyHash * 31;
        int valueHash = 0;
        if (this.value != null) {
            int next = sIndex + 107;
            sOffset = next % 128;
            valueHash = this.value.hashCode();
            if (next % 2 != 0) {
                int fault = 28 / 0;
            }
        }
        return result + valueHash;
    }

    public final VariableReference getKey() {
        int counter = sIndex + 125;
        sOffset = counter % 128;
        VariableReference result = this.key;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Expands the encoded chars with sKey and the seed, then unmasks every char from index 4
     * onward. Each one is XORed with one of the first four chars (index % 4) and with (index - 4)
     * * sKey narrowed to a char. Those four leading chars serve only as mask material and are
     * dropped from the result. The lock is held because index and offset are shared static fields
     * of CryptoTable.
     */
    private static String decodeString(String encoded, int seed) {
        char[] keysCache = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CryptoTable.lock) {
            char[] decoded = CryptoTable.expand(sKey, keysCache, seed);
            CryptoTable.index = 4;

            while (CryptoTable.index < decoded.length) {
                CryptoTable.offset = CryptoTable.index - 4;
                // At index 4 the offset is 0, so the char is XORed only with decoded[0]. At index
                // 5 it is XORed with decoded[1] and with 1 * sKey.
                decoded[CryptoTable.index] = (char) (int) (decoded[CryptoTable.index] ^ decoded[CryptoTable.index % 4] ^ CryptoTable.offset * sKey);
                ++CryptoTable.index;
            }

            // The result starts after the four mask chars, so its length is decoded.length - 4.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
