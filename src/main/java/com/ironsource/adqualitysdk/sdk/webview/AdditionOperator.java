/*
 * Binary plus operator node for the script interpreter. evaluate resolves both operand expressions
 * against the scope and context. It concatenates if either side holds a String, and otherwise adds
 * at the widest numeric type present: Double, then Long, then int. symbol returns the operator
 * text, built by the private decode routine from the one-entry symbolTable under the shared
 * BitUnpackState lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class AdditionOperator extends BaseRule {
    private static int stateIndex = 1;
    private static int stateFlag;
    /**
     * Source table that decode copies from; a recipe's offset plus length must stay within its
     * single element.
     */
    private static char[] symbolTable = {'3'};

    public AdditionOperator(ExpressionNode left, ExpressionNode right, TaggedValue taggedValue) {
        super(left, right, taggedValue);
    }

    @Override
    public final Value evaluate(ScopedMap scopedMap, ScriptContext context) {
        // Left is resolved before right, so operand side effects happen in that order, and both
        // run before any type is checked.
        Value leftValue = getLeft().resolve(scopedMap, context);
        Value rightValue = getRight().resolve(scopedMap, context);
        // A String on either side sends control to the concatenation at the end, so "a" + 1 gives
        // "a1" and 1 + "a" gives "1a"; only two non-strings reach the numeric path.
        boolean leftIsString = leftValue.getValue() instanceof String;
        concatenate: {
            if (!leftIsString) {
                int counter = stateIndex + 51;
                stateFlag = counter % 128;
                boolean rightIsString = rightValue.getValue() instanceof String;
                if (counter % 2 != 0) {
                    int trap = 59 / 0;
                    if (rightIsString) {
                        break concatenate;
                    }
                } else if (rightIsString) {
                    break concatenate;
                }
                Number leftNumber = leftValue.getNumber();
                Number rightNumber = rightValue.getNumber();
                addDoubles: {
                    if (!(leftNumber instanceof Double)) {
                        int next = stateIndex + 89;
                        stateFlag = next % 128;
                        if (next % 2 != 0) {
                            boolean rightIsDouble = rightNumber instanceof Double;
                            int length = ((Object[]) null).length;
                            if (rightIsDouble) {
                                break addDoubles;
                            }
                        } else if (rightNumber instanceof Double) {
                            break addDoubles;
                        }
                        // With no Double present, a Long on either side gives a long sum (2 + 3L
                        // is 5L), else an int sum (2 + 3 is Integer 5); int addition wraps, so
                        // Integer.MAX_VALUE + 1 yields Integer.MIN_VALUE.
                        if (!(leftNumber instanceof Long) && !(rightNumber instanceof Long)) {
                            Value sum = new Value(leftNumber.intValue() + rightNumber.intValue());
                            int last = stateFlag + 55;
                            stateIndex = last % 128;
                            if (last % 2 == 0) {
                                ((AdditionOperator) null).superHashCode();
                            }
                            return sum;
                        }
                        return new Value(leftNumber.longValue() + rightNumber.longValue());
                    }
                }
                // Reached when either operand is a Double, so 2 + 1.5 gives 3.5; a long widened
                // here loses precision above 2^53.
                return new Value(leftNumber.doubleValue() + rightNumber.doubleValue());
            }
        }
        // StringBuilder.append(Object) goes through String.valueOf, so a null value on either side
        // appears as the text null.
        return new Value(new StringBuilder().append(leftValue.getValue()).append(rightValue.getValue()).toString());
    }

    @Override
    public final String symbol() {
        int counter = stateIndex + 3;
        stateFlag = counter % 128;
        return (counter % 2 == 0 ? decode("\0", false, new int[]{0, 1, 59, 0})
                : decode("\0", true, new int[]{0, 1, 59, 0})).intern();
    }

    // Decodes an obfuscated string constant from the symbol table.
    private static String decode(String signal, boolean reverse, int[] recipe) {
        try {
            // ISO-8859-1 maps each char to one byte, and each byte supplies the low bit for one
            // output char; a null signal skips that step.
            byte[] bytes = signal != null ? signal.getBytes("ISO-8859-1") : null;
            // BitUnpackState.index is a static cursor shared by every decode that takes this lock,
            // so holding it keeps concurrent loops from moving each other's cursor.
            synchronized (BitUnpackState.lock) {
                // recipe holds offset, length, delta and rotation, in that order.
                int offset = recipe[0];
                int length = recipe[1];
                int delta = recipe[2];
                int rotation = recipe[3];
                char[] table = symbolTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] buffer = new char[length];
                    BitUnpackState.index = 0;
                    char previous = 0;
                    while (BitUnpackState.index < length) {
                        if (bytes[BitUnpackState.index] == 1) {
                            // Each char is the table char doubled plus its bit, minus the char
                            // produced just before it, so each output depends on the previous one.
                            buffer[BitUnpackState.index] = (char) (((chars[BitUnpackState.index] << 1) + 1) - previous);
                        } else {
                            buffer[BitUnpackState.index] = (char) ((chars[BitUnpackState.index] << 1) - previous);
                        }
                        previous = buffer[BitUnpackState.index];
                        BitUnpackState.index++;
                    }
                    chars = buffer;
                }
                // Rotates left by rotation places: with length 3 and rotation 1, chars a b c
                // become b c a.
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    System.arraycopy(buffer, 0, chars, length - rotation, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] buffer = new char[length];
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < length) {
                        buffer[BitUnpackState.index] = chars[(length - BitUnpackState.index) - 1];
                        BitUnpackState.index++;
                    }
                    chars = buffer;
                }
                // delta is subtracted from each char last, after rotation and reversal.
                if (delta > 0) {
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < length) {
                        chars[BitUnpackState.index] = (char) (chars[BitUnpackState.index] - recipe[2]);
                        BitUnpackState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable e) {
            // Rethrows any failure, including the checked UnsupportedEncodingException, without
            // wrapping it.
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape with no throws clause at the call
     * site. It never returns normally; the RuntimeException return type only lets callers write
     * throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
