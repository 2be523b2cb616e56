/*
 * Supplies the AdapterInfo details for one ad network: a name, the ad class, a name pair, a Spec
 * and a description. Each text value is rebuilt at call time by decodeText, which uses the shared
 * charTable and a key array given by the caller, and the result is interned. Every method also
 * moves the two static counters frameTicker and phaseTicker, keeping them in 0..127 through modulo
 * 128. The parity of a counter picks branches, for example whether getDescription decodes with
 * reverse on or off. decodeText holds ShiftDecoder.lock because its loops run on the shared static
 * ShiftDecoder.index.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import com.five_corp.ad.FiveAd;

public final class FiveCorpAdapter implements AdapterInfo {

    /**
     * Starts at 1 while phaseTicker starts at 0, and each method sets one counter from the other
     * plus a constant, modulo 128.
     */
    private static int frameTicker = 1;
    private static int phaseTicker;
    private static char[] charTable = {};

    @Override
    public final String getName() {
        // For example, phaseTicker 0 gives next 31, so frameTicker becomes 31.
        int next = phaseTicker + 31;
        frameTicker = next % 128;
        int parity = next % 2;
        String name = decodeText("",
                false, new int[]{}).intern();
        int after = phaseTicker + 19;
        frameTicker = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return name;
        }
        try {
            ((FiveCorpAdapter) null).superHashCode();
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getAdClass() {
        int next = frameTicker + 71;
        phaseTicker = next % 128;
        Class<FiveAd> adClass;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            adClass = FiveAd.class;
            try {
                ((FiveCorpAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            adClass = FiveAd.class;
        }
        int after = frameTicker + 61;
        phaseTicker = after % 128;
        int parity = after % 2;
        return adClass;
    }

    @Override
    public final ProbeData.NamePair getPair() {
        // Both halves of the pair are decoded with reverse set, and interning makes equal results
        // share one String instance.
        ProbeData.NamePair pair = new ProbeData.NamePair(decodeText("",
                true, new int[]{}).intern(), decodeText("", true, new int[]{}).intern());
        int next = phaseTicker + 47;
        frameTicker = next % 128;
        int parity = next % 2;
        return pair;
    }

    @Override
    public final Spec getSpec() {
        // The spec wraps one decoded label in a FiveAdBridge, and callers see it only through the
        // Spec interface.
        LabelSpec spec = new FiveAdBridge(decodeText("", true, new int[]{}).intern());
        int next = phaseTicker + 83;
        frameTicker = next % 128;
        int parity = next % 2;
        return spec;
    }

    @Override
    public final String getDescription() {
        int next = frameTicker + 61;
        phaseTicker = next % 128;
        // An odd frameTicker+61 selects 94, which decodes with reverse false, and an even sum
        // decodes with reverse true; for example, frameTicker 1 gives 62, which is even, so
        // reverse is true.
        return ((next % 2 != 0 ? 94 : 90) != 94 ? decodeText("", true, new int[]{})
                : decodeText("", false, new int[]{})).intern();
    }

    // keys: offset into the table, length, value to subtract, rotation
    private static String decodeText(String ciphertext, boolean reverse, int[] keys) {
        try {
            // The bytes of the ciphertext in the named charset give one control bit per position;
            // a null ciphertext skips the unpacking step. An UnsupportedEncodingException falls to
            // the catch below.
            byte[] bits = ciphertext != null ? ciphertext.getBytes("") : null;
            String decoded;
            // The lock is held for the whole decode because ShiftDecoder.index is static and every
            // loop here uses it, so concurrent callers would overwrite each other's positions.
            synchronized (ShiftDecoder.lock) {
                int offset = keys[0];
                int length = keys[1];
                int subtract = keys[2];
                int rotation = keys[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Copies length chars starting at offset; if offset+length runs past the table
                // end, arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    ShiftDecoder.index = 0;
                    char previous = '\0';
                    while (ShiftDecoder.index < length) {
                        if (bits[ShiftDecoder.index] == 1) {
                            // Each char is doubled, the bit is added and the previous output char
                            // is subtracted, so each output depends on the one before it; for
                            // example, table char 5, bit 1 and previous 3 give 10+1-3 = 8. bits
                            // must have at least length entries.
                            unpacked[ShiftDecoder.index] = (char) ((chars[ShiftDecoder.index] << 1) + 1 - previous);
                        } else {
                            unpacked[ShiftDecoder.index] = (char) ((chars[ShiftDecoder.index] << 1) - previous);
                        }
                        previous = unpacked[ShiftDecoder.index];
                        ShiftDecoder.index++;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
                // "cdeab". A rotation greater than length makes rest negative, and arraycopy then
                // throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after the rotation, so swapping these two steps would change the
                // result whenever both are active.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoder.index = 0;
                    while (ShiftDecoder.index < length) {
                        reversed[ShiftDecoder.index] = chars[length - ShiftDecoder.index - 1];
                        ShiftDecoder.index++;
                    }
                    chars = reversed;
                }
                if (subtract > 0) {
                    ShiftDecoder.index = 0;
                    while (ShiftDecoder.index < length) {
                        // Subtracts keys[2] from every char and wraps through the char cast; for
                        // example, 100 minus 3 gives 97.
                        chars[ShiftDecoder.index] = (char) (chars[ShiftDecoder.index] - keys[2]);
                        ShiftDecoder.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked exceptions included, without
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so the compiler accepts a rethrown
     * checked exception. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
