/*
 * Supplies the probe values for the Presage ad SDK: tag, label and name-pair strings, the Presage
 * class, and a PresageTarget bridge that holds a decoded string. Each string is produced by
 * decode, which copies a slice of the static chars table chosen by an int array, reworks it, and
 * has the result interned. The static stepCounter and stepParity fields are advanced in turn by
 * the getters, and the parity of each step picks a branch. In getLabel that branch decides whether
 * decode reverses its output.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import io.presage.Presage;

public final class PresageStringProvider implements ProbeSpec {

    private static int stepParity;
    private static int stepCounter = 1;
    /**
     * Source table for decode; params[0] and params[1] select the slice copied from it, so start
     * plus length must stay within it.
     */
    private static char[] chars = {};

    @Override
    public final String getTag() {
        // Reads stepParity and writes stepCounter; the next step then reads stepCounter back, so
        // each call advances the shared pair twice.
        int step = stepParity + 39;
        stepCounter = step % 128;
        String tag = ((step % 2 == 0 ? 0 : 1) != 0
                ? decode("", false, new int[]{})
                : decode("", false, new int[]{}))
                .intern();
        int next = stepCounter + 61;
        stepParity = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return tag;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag;
    }

    @Override
    public final Class getAdsClass() {
        int parity = stepParity;
        int step = parity + 29;
        stepCounter = step % 128;
        Class<Presage> presageClass;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            presageClass = Presage.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            presageClass = Presage.class;
        }
        // The starting stepParity kept in parity is reused here, so stepCounter ends at
        // (stepParity + 69) % 128 whichever branch ran.
        parity += 69;
        stepCounter = parity % 128;
        int remainder = parity % 2;
        return presageClass;
    }

    @Override
    public final ProbeData.NamePair getPair() {
        ProbeData.NamePair namePair = new ProbeData.NamePair(decode("", false,
                new int[]{}).intern(), decode("", false, new int[]{}).intern());
        int step = stepCounter + 21;
        stepParity = step % 128;
        int parity = step % 2;
        return namePair;
    }

    @Override
    public final ScriptBridge getTagHolder() {
        // The bridge is given a reversed decode of the table slice.
        ScriptBridge secondaryTag = new PresageTarget(decode("", true, new int[]{}).intern());
        int step = stepParity + 125;
        stepCounter = step % 128;
        int parity = step % 2;
        return secondaryTag;
    }

    @Override
    public final String getLabel() {
        int step = stepCounter + 115;
        stepParity = step % 128;
        // An even step selects the reversed decode and an odd one the plain decode; for example,
        // stepCounter 1 gives 116, which is even.
        String label = ((step % 2 != 0 ? 73 : 57) != 73 ? decode("", true, new int[]{})
                : decode("", false, new int[]{})).intern();
        // The follow-up step is taken from stepCounter, the same value read at the start, so
        // stepParity becomes (stepCounter + 9) % 128.
        int next = stepCounter + 9;
        stepParity = next % 128;
        int parity = next % 2;
        return label;
    }

    // Rebuilds a string from a slice of the character table: bit unpacking, rotation,
    // optional reversal and a final shift, as given by the parameters.
    private static String decode(String mask, boolean reverse, int[] params) {
        try {
            // The mask, encoded to bytes, supplies one flag byte per output character; a null mask
            // skips the unpacking stage.
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String decoded;
            synchronized (BitCipherLock.lock) {
                // params holds, in order, the start index into chars, the output length, the final
                // subtraction and the rotation count.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = chars;
                char[] result = new char[length];
                System.arraycopy(table, start, result, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    BitCipherLock.index = 0;
                    char previous = '\0';
                    while (BitCipherLock.index < length) {
                        if (bits[BitCipherLock.index] == 1) {
                            // Each output is the table character doubled, plus 1 when its flag
                            // byte is 1, minus the previous output; for example, table characters
                            // 40 and 50 with flags 1 and 0 give 81, then 100 - 81 = 19.
                            unpacked[BitCipherLock.index] = (char) ((result[BitCipherLock.index] << 1) + 1 - previous);
                        } else {
                            unpacked[BitCipherLock.index] = (char) ((result[BitCipherLock.index] << 1) - previous);
                        }
                        previous = unpacked[BitCipherLock.index];
                        BitCipherLock.index++;
                    }
                    result = unpacked;
                }
                // Rotates left, moving the first rotation characters to the end, in the same way
                // as the other probes.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, result, tail, rotation);
                    System.arraycopy(copy, rotation, result, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitCipherLock.index = 0;
                    while (BitCipherLock.index < length) {
                        reversed[BitCipherLock.index] = result[(length - BitCipherLock.index) - 1];
                        BitCipherLock.index++;
                    }
                    result = reversed;
                }
                // The subtraction runs last, after rotation and reversal, and only for a positive
                // shift; for example, shift 3 turns 'd' (100) into 'a' (97).
                if (shift > 0) {
                    BitCipherLock.index = 0;
                    while (BitCipherLock.index < length) {
                        result[BitCipherLock.index] = (char) (result[BitCipherLock.index] - params[2]);
                        BitCipherLock.index++;
                    }
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause; the
        // RuntimeException return type only lets callers write throw before the call, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
