package com.ironsource.adqualitysdk.sdk.webview;

public final class GreaterOrEqualOperator extends BaseRelationalOperator {
    private static char[] charTable = new char[]{'r', 'ä'};
    private static int cursor = 1;
    private static int seed = 0;

    public GreaterOrEqualOperator(ExpressionNode left, ExpressionNode right, TaggedValue tag) {
        super(left, right, tag);
    }

    @Override
    final boolean accepts(int comparison) {
        int next = seed + 33;
        cursor = next % 128;
        if (next % 2 == 0) {
            try {
                ((GreaterOrEqualOperator) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (comparison < 0) {
                return false;
            }
        } else if ((comparison >= 0 ? 32 : 99) == 99) {
            return false;
        }
        int after = seed + 115;
        cursor = after % 128;
        int afterParity = after % 2;
        return true;
    }

    @Override
    public final String value() {
        int next = cursor + 81;
        seed = next % 128;
        int parity = next % 2;
        String result = decode("\0\u0001", false, new int[]{0, 2, 167, 1}).intern();
        int after = seed + 99;
        cursor = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((GreaterOrEqualOperator) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    // Rebuilds an encoded string constant from the char table, a bit pattern and shift/rotation parameters.
    private static String decode(String pattern, boolean reverse, int[] params) {
        try {
            byte[] bits = pattern != null ? pattern.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (BitCipherState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    BitCipherState.index = 0;
                    char previous = '\0';
                    while (BitCipherState.index < length) {
                        if (bits[BitCipherState.index] == 1) {
                            decoded[BitCipherState.index] = (char) ((chars[BitCipherState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BitCipherState.index] = (char) ((chars[BitCipherState.index] << 1) - previous);
                        }
                        previous = decoded[BitCipherState.index];
                        BitCipherState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        reversed[BitCipherState.index] = chars[length - BitCipherState.index - 1];
                        BitCipherState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        chars[BitCipherState.index] = (char) (chars[BitCipherState.index] - params[2]);
                        BitCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Invoked through a null reference on guard paths, which throws.
    private int superHashCode() {
        return super.hashCode();
    }
}
