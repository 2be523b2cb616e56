/*
 * Resolves a named variable during evaluation; the name is stored key-encoded. On a failed scope
 * lookup it tries the context's handler table, so a handler's name can be used as a value. If
 * neither source has the name, it logs the error with a decoded prefix, the name and the node
 * description, then returns a Value holding null. Equality, hashing and toString all use the
 * encoded name.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

public final class VariableReference extends ExpressionNode {
    /**
     * Key schedule read by decode; it is cloned on each call, so reversing it there never changes
     * this array.
     */
    private static int[] decodeKeys = {};
    private String name;

    public VariableReference(String rawName, TaggedValue taggedValue) {
        super(taggedValue);
        this.name = KeyEncoder.encode(rawName);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final Value evaluate(ScopedMap scope, ScriptContext context) {
        try {
            // Any exception from the scope lookup counts as "not found" and moves on to the
            // handler table.
            return new Value(scope.get2(this.getName()));
        } catch (Exception e) {
            ActionHandler handler = context.getHandler(this.getName());
            if (handler != null) {
                // The handler object itself becomes the value, not the result of calling it.
                return new Value(handler);
            }
            // Concatenating this appends toString, which is the encoded name, before describe().
            ScriptLogger.logError(context.getTag(), decode(new int[]{},
                    28 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern() + this + this.describe(), e);
            return new Value(null);
        }
    }

    @Override
    public final String toString() {
        return this.getName();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        VariableReference reference = (VariableReference) other;
        // Only the encoded name matters; the tagged value given to the constructor plays no part.
        return this.name.equals(reference.name);
    }

    @Override
    public final int hashCode() {
        return this.name != null ? this.name.hashCode() : 0;
    }

    // Decrypts pairs of ints with a 16-round Feistel cipher and keeps the first len chars.
    private static String decode(int[] input, int len) {
        String result;
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[input.length << 1];
            int[] keys = decodeKeys.clone();
            CipherState.index = 0;
            while (CipherState.index < input.length) {
                // Each pair of ints forms one 64-bit block, split into four 16-bit chars;
                // input.length must be even because index + 1 is read.
                block[0] = (char) (input[CipherState.index] >> 16);
                block[1] = (char) input[CipherState.index];
                block[2] = (char) (input[CipherState.index + 1] >> 16);
                block[3] = (char) input[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                // The clone is reversed before the rounds and reversed back afterwards, so every
                // block starts from the same key order.
                CipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int previousLeft = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = previousLeft;
                }
                // Undoes the final round's swap, then mixes in keys 16 and 17.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseKeys(keys);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                // Each pair of ints fills four output chars: for example, index 2 writes output[4]
                // through output[7].
                CipherState.index += 2;
            }
            // len must not exceed twice input.length, because it bounds the chars copied from
            // output.
            result = new String(output, 0, len);
        }
        return result;
    }
}
