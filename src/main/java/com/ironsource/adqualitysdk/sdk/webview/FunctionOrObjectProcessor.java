/*
 * Acts as a ScriptRunner processor that evaluates its argument tokens through the owning runner
 * and passes the result on only when it is a function or an object. Any other result is reported
 * to the runner through ScriptRunner.addError, with the value appended to a message from
 * decodeString, and null is returned instead. decodeString rebuilds text from the static
 * encodedChars table under the CharDecodeState lock, and rethrow passes its failures on unchanged.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class FunctionOrObjectProcessor implements ScriptRunner.Processor {
    private static char[] encodedChars = {};
    /**
     * The same runner is used both to evaluate the arguments and to collect errors.
     */
    private ScriptRunner owner;

    FunctionOrObjectProcessor(ScriptRunner owner) {
        this.owner = owner;
    }

    @Override
    public final Object process(List args) {
        // The raw List is handed to filterResult as List<Token> without any element check.
        return filterResult(args);
    }

    private ScriptValue filterResult(List<Token> args) {
        ScriptValue value = owner.evaluate(args);
        // A null from evaluate fails both instanceof tests, so it takes the error path, and string
        // concatenation appends "null" to the message.
        if ((value instanceof FunctionValue) || (value instanceof ObjectValue)) {
            return value;
        }
        ScriptRunner.addError(owner, decodeString("", false, new int[]{}).intern() + value);
        return null;
    }

    // Decodes an obfuscated string from the encoded char table.
    private static String decodeString(String mask, boolean reverse, int[] params) {
        try {
            // ISO-8859-1 maps each char to exactly one byte, so bits[i] lines up with chars[i].
            // The mask must be at least length long.
            byte[] bits = mask != null ? mask.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (CharDecodeState.lock) {
                // params holds, in order, the table start, the length, the per-character shift and
                // the rotation.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                // The slice is copied, so the static table itself is never changed by the later
                // steps.
                System.arraycopy(source, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    CharDecodeState.index = 0;
                    char previous = '\0';
                    while (CharDecodeState.index < length) {
                        if (bits[CharDecodeState.index] == 1) {
                            // Each output char is twice the stored char plus the mask bit, minus
                            // the previous output char. For example, stored 50, bit 1 and previous
                            // 3 give 100 + 1 - 3 = 98.
                            decoded[CharDecodeState.index] = (char) ((chars[CharDecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[CharDecodeState.index] = (char) ((chars[CharDecodeState.index] << 1) - previous);
                        }
                        previous = decoded[CharDecodeState.index];
                        CharDecodeState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places: with length 5 and rotation 2, "abcde"
                    // becomes "cdeab". The rotation must not exceed length.
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after the rotation, so the order of the two steps changes the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < length) {
                        reversed[CharDecodeState.index] = chars[length - CharDecodeState.index - 1];
                        CharDecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < length) {
                        // Subtracts the shift from every char, reading it again from params[2].
                        chars[CharDecodeState.index] = (char) (chars[CharDecodeState.index] - params[2]);
                        CharDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable lets any Throwable escape without a throws
        // clause. The RuntimeException return type only lets callers write throw rethrow(...);
        // nothing is ever returned.
        throw (T) thrown;
    }
}
