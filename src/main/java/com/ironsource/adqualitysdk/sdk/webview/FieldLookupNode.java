/*
 * Evaluates a member access. It resolves the source expression, then reads the named field from a
 * ScriptContext through getField, or from any other object by reflection over its class and each
 * superclass in turn. Any reflection failure, including a null source value, yields a Value
 * holding null instead of an exception. equals and hashCode use source and fieldName, and toString
 * joins them with a decoded separator produced by a private block decoder.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;

import java.lang.reflect.Field;

public final class FieldLookupNode extends ExpressionNode {
    private ExpressionNode source;
    private String fieldName;

    public FieldLookupNode(ExpressionNode source, String fieldName, TaggedValue context) {
        super(context);
        this.source = source;
        this.fieldName = fieldName;
    }

    @Override
    public final Value evaluate(ScopedMap scope, ScriptContext context) {
        // resolve unwraps nested nodes, so obj is the final value. A null obj makes getClass throw
        // inside the try below, which gives Value(null).
        Object obj = source.resolve(scope, context).getValue();
        if (obj instanceof ScriptContext) {
            return new Value(((ScriptContext) obj).getField(fieldName));
        }

        try {
            Class<?> type = obj.getClass();
            Field field = null;
            // getDeclaredField also sees private fields, but only those on that exact class. A
            // field declared on a parent is therefore found on a later pass. Once the superclass
            // is null the last NoSuchFieldException is rethrown and caught below.
            while (field == null) {
                try {
                    field = type.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    if ((type = type.getSuperclass()) == null) {
                        throw e;
                    }
                }
            }
            // Needed to read private or protected fields. An access or security failure falls to
            // the catch and gives Value(null).
            field.setAccessible(true);
            Object value = field.get(obj);
            return new Value(value);
        } catch (Exception e) {
            return new Value(null);
        }
    }

    @Override
    public final String toString() {
        // TextUtils.lastIndexOf on an empty string returns -1, so the length argument is 1 and
        // only the first decoded char is kept.
        return source.toString() + decode(new int[]{-487872564, -239645456}, -TextUtils.lastIndexOf("", '0')).intern() + fieldName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // A null argument or a different runtime class is never equal.
        if ((o != null ? false : true) || getClass() != o.getClass()) return false;

        FieldLookupNode that = (FieldLookupNode) o;
        // Null-safe comparison: two null sources match, and otherwise source.equals decides.
        if ((source != null ? false : true) ? that.source != null : !source.equals(that.source))
            return false;
        return fieldName != null ? fieldName.equals(that.fieldName) : that.fieldName == null;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with the usual 31 multiplier, treating null as 0, in line with
        // equals.
        int result = source != null ? source.hashCode() : 0;
        result = 31 * result + (fieldName != null ? fieldName.hashCode() : 0);
        return result;
    }

    private static int[] tbl = {};

    // Decodes an obfuscated string constant with a 16-round block cipher keyed by tbl.
    private static String decode(int[] tag, int length) {
        String result;
        // left, right and index are shared statics of BlockDecoder, so the whole decode holds its
        // lock.
        synchronized (BlockDecoder.lock) {
            char[] cipher = new char[4];
            // tag is read in pairs of ints, one 64-bit block split into two 32-bit halves. Each
            // int becomes two chars, so data has twice tag's length and the loop needs an
            // even-length tag.
            char[] data = new char[tag.length << 1];
            // A clone is used because the key is passed through BlockDecoder.transform before and
            // after each block, which leaves tbl itself unaltered.
            int[] key = tbl.clone();

            BlockDecoder.index = 0;
            while (BlockDecoder.index < tag.length) {
                cipher[0] = (char) (tag[BlockDecoder.index] >> 16);
                cipher[1] = (char) tag[BlockDecoder.index];
                cipher[2] = (char) (tag[BlockDecoder.index + 1] >> 16);
                cipher[3] = (char) tag[BlockDecoder.index + 1];

                BlockDecoder.left = (cipher[0] << 16) + cipher[1];
                BlockDecoder.right = (cipher[2] << 16) + cipher[3];

                BlockDecoder.transform(key);

                // Sixteen Feistel rounds: left is XORed with round key i, right becomes
                // round(left) XOR right, and the halves swap.
                for (int i = 0; i < 16; i++) {
                    BlockDecoder.right = BlockDecoder.round(BlockDecoder.left ^= key[i]) ^ BlockDecoder.right;
                    int swap = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = swap;
                }

                // Undoes the final round's swap, then XORs the halves with key[16] and key[17].
                int swap = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = swap;
                BlockDecoder.right = swap ^ key[16];
                BlockDecoder.left ^= key[17];

                cipher[0] = (char) (BlockDecoder.left >>> 16);
                cipher[1] = (char) BlockDecoder.left;

                cipher[2] = (char) (BlockDecoder.right >>> 16);
                cipher[3] = (char) BlockDecoder.right;

                BlockDecoder.transform(key);

                data[BlockDecoder.index << 1] = cipher[0];
                data[(BlockDecoder.index << 1) + 1] = cipher[1];
                data[(BlockDecoder.index << 1) + 2] = cipher[2];
                data[(BlockDecoder.index << 1) + 3] = cipher[3];

                BlockDecoder.index += 2;
            }
            // Only the first length chars are returned, which drops any padding left by the
            // two-char-per-int output.
            result = new String(data, 0, length);
        }
        return result;
    }
}
