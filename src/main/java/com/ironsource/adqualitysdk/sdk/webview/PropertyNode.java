/*
 * Represents a named property in a script. The constructor stores the name as encoded by
 * KeyEncoder, and evaluate looks it up in the executor's own scope after a decoded suffix is
 * removed. The ScopedMap argument is unused, since lookup goes through context.getScope().
 * toString, equals and hashCode all work on the stored encoded form, and a private table decoder
 * supplies the suffix.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.nio.charset.StandardCharsets;

public final class PropertyNode extends ExpressionNode {
    private String expression;

    public PropertyNode(String expression, TaggedValue context) {
        super(context);
        this.expression = KeyEncoder.encode(expression);
    }

    @Override
    public final Value evaluate(ScopedMap scope, ScriptContext context) {
        // getThreadPriority(0) reads the calling thread, whose priority lies in -20..19. Adding 20
        // gives 0..39, shifting right by 6 gives 0, so the decoder's delta is always 127.
        return new Value(context.getScope().lookup(TextTools.removeSuffix(expression, describeContents(null,
                null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "").intern())));
    }

    @Override
    public final String toString() {
        return expression;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Evaluates to 'A' only when o is null, so null is never equal.
        if ((o == null ? 'A' : 'D') != 'D' || getClass() != o.getClass()) return false;

        PropertyNode that = (PropertyNode) o;

        return (expression != null) ? expression.equals(that.expression) :
                that.expression == null;
    }

    @Override
    public final int hashCode() {
        return expression != null ?
                expression.hashCode() : 0;
    }

    /**
     * These flags pick the decoder's input: bits when useBytes is set, else chars when useChars is
     * set, else codes.
     */
    private static boolean useChars = true;
    private static char[] cArr = {};
    private static int offset = 89;
    private static boolean useBytes = true;

    // Decodes an obfuscated string constant by reverse lookup in cArr.
    private static String describeContents(String chars, int[] codes, int delta, String bits) {
        byte[] bytes = bits != null ? bits.getBytes(StandardCharsets.ISO_8859_1) : null;
        char[] charCodes = chars != null ? chars.toCharArray() : null;
        String result;
        // index and length are shared statics of TableDecoder, so decoding holds its lock.
        synchronized (TableDecoder.lock) {
            char[] table = cArr;
            int shift = offset;
            if (useBytes) {
                char[] decoded = new char[TableDecoder.length = bytes.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    // Input is read from its end, so output order is reversed. Each byte plus
                    // delta indexes the table, and offset is subtracted; with delta 127, byte 2
                    // reads table[129]. The chars and codes branches subtract delta instead.
                    decoded[TableDecoder.index] = (char) (table[bytes[TableDecoder.length - 1 - TableDecoder.index] + delta] - shift);
                    TableDecoder.index++;
                }
                return new String(decoded);
            }
            if (useChars) {
                char[] decoded = new char[TableDecoder.length = charCodes.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    decoded[TableDecoder.index] = (char) (table[charCodes[TableDecoder.length - 1 - TableDecoder.index] - delta] - shift);
                    TableDecoder.index++;
                }
                return new String(decoded);
            }
            char[] decoded = new char[TableDecoder.length = codes.length];
            TableDecoder.index = 0;
            while (TableDecoder.index < TableDecoder.length) {
                decoded[TableDecoder.index] = (char) (table[codes[TableDecoder.length - 1 - TableDecoder.index] - delta] - shift);
                TableDecoder.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
