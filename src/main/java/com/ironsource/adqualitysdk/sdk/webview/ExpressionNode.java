/*
 * Base class for script expression nodes. Subclasses implement evaluate against a ScopedMap and a
 * ScriptContext, and resolve keeps evaluating until the result no longer wraps another
 * ExpressionNode. Each node holds an optional TaggedValue: getDepth reports its integer or -1, and
 * describe prefixes it with a decoded string. A static helper joins a parameter array into one
 * string, and a private decoder builds string constants from a character table while holding a
 * shared lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.nio.charset.StandardCharsets;

public abstract class ExpressionNode extends StatementNode {
    /**
     * May be null, so getDepth and describe both check it before use.
     */
    private TaggedValue context;

    public ExpressionNode(TaggedValue context) {
        this.context = context;
    }

    public abstract Value evaluate(ScopedMap scope, ScriptContext executor);

    /**
     * Callers get a plain value this way: if evaluate returns a Value wrapping node B, and B
     * yields Value(42), resolve returns Value(42). A null result ends the loop and is returned as
     * is.
     */
    public final Value resolve(ScopedMap scope, ScriptContext executor) {
        Value value = evaluate(scope, executor);
        while (value != null && (value.getValue() instanceof ExpressionNode)) {
            value = ((ExpressionNode) value.getValue()).evaluate(scope, executor);
        }
        return value;
    }

    /**
     * Writes each element's string form, with a decoded separator between neighbours but not
     * before the first. String elements are wrapped in decoded delimiters, and other elements are
     * appended bare. An empty array gives an empty builder result.
     */
    static String concatParts(Object[] params) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object param : params) {
            if (!first) {
                sb.append(decode("\0\0", true, new int[]{}).intern());
            }

            if (param instanceof String) {
                sb.append(decode("", true, new int[]{}).intern());
                sb.append(param);
                sb.append(decode("", true, new int[]{}).intern());
            } else {
                sb.append(param);
            }

            first = false;
        }

        return sb.toString();
    }

    /**
     * -1 signals a node built without a context.
     */
    public final int getDepth() {
        return context == null ? -1 : context.getValue();
    }

    public final String describe() {
        // With no context the description is empty rather than null.
        return context != null ? decode("", true, new int[]{}).intern() + context : "";
    }

    private static char[] tbl = {};

    // Decodes an obfuscated string constant: bit-wise unpacking, rotation, reversal and shift.
    private static String decode(String bits, boolean reverse, int[] params) {
        byte[] bytes = bits != null ? bits.getBytes(StandardCharsets.ISO_8859_1) : null;
        String result;
        // The loop counter is the static BitDecoder.index, so every step runs under
        // BitDecoder.lock to keep concurrent callers from moving each other's position.
        synchronized (BitDecoder.lock) {
            // params is read as offset into tbl, output length, shift and rotation, in that order.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(tbl, offset, chars, 0, length);
            // Each output char is twice the table char, plus one where the matching byte of bits
            // is 1, minus the previous output char. For example, table chars 3,5 with bits 1,0
            // give 7, then 10-7=3.
            if (bytes != null) {
                char[] decoded = new char[length];
                BitDecoder.index = 0;
                char previous = '\0';
                while (BitDecoder.index < length) {
                    if (bytes[BitDecoder.index] == 1) {
                        decoded[BitDecoder.index] = (char) ((chars[BitDecoder.index] << 1) + 1 - previous);
                    } else {
                        decoded[BitDecoder.index] = (char) ((chars[BitDecoder.index] << 1) - previous);
                    }
                    previous = decoded[BitDecoder.index];
                    BitDecoder.index++;
                }
                chars = decoded;
            }
            // Moves the first rotation chars to the end: "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                BitDecoder.index = 0;
                while (BitDecoder.index < length) {
                    reversed[BitDecoder.index] = chars[length - BitDecoder.index - 1];
                    BitDecoder.index++;
                }
                chars = reversed;
            }
            // The shift is subtracted from every char after the rotation and reversal steps.
            if (shift > 0) {
                BitDecoder.index = 0;
                while (BitDecoder.index < length) {
                    chars[BitDecoder.index] = (char) (chars[BitDecoder.index] - params[2]);
                    BitDecoder.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }
}
