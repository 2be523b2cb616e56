/*
 * Implements a less-or-equal relational node, and value() returns a string decoded from packed
 * ints. accepts maps a sign-style comparison to a boolean. value() passes a two-int block and a
 * platform-derived length to decode. decode runs a Feistel network keyed by the eighteen-entry
 * intTable, using the round function and key reordering from FeistelCipherState. The static
 * counters seed and cursor are shared by all instances and advanced mod 128 on every call.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

public final class LessOrEqualOperator extends BaseRelationalOperator {
    private static int[] intTable = new int[]{-1966628742, -1760341614, 1121919098, -1342627436, -753242784, -1026706282, 1680256309, 1597560756, -1889435463, 310593220, 596123022, -1233918001, 698707462, -2116051168, -1609390414, -1758710834, 1489048114, -848029584};
    private static int seed = 0;
    private static int cursor = 1;

    public LessOrEqualOperator(ExpressionNode left, ExpressionNode right, TaggedValue tag) {
        super(left, right, tag);
    }

    @Override
    final boolean accepts(int comparison) {
        int next = cursor + 61;
        seed = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            int rejected;
            try {
                ((LessOrEqualOperator) null).superHashCode();
                rejected = comparison <= 0 ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (rejected != 0) {
                return false;
            }
        } else if ((comparison <= 0 ? 1 : 0) != 1) {
            return false;
        }
        int start = cursor;
        int after = start + 37;
        seed = after % 128;
        int afterParity = after % 2;
        int last = start + 99;
        seed = last % 128;
        if (last % 2 != 0) {
            try {
                ((LessOrEqualOperator) null).superHashCode();
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    @Override
    public final String value() {
        int next = seed + 99;
        cursor = next % 128;
        // Counter parity picks between two length expressions for the same block pair, so the
        // decoded prefix length depends on the order of calls.
        String result = ((next % 2 == 0 ? 46 : 84) != 46
                ? decode(new int[]{-1351908811, 2001960615}, 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                : decode(new int[]{-1351908811, 2001960615}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 14) + 4))
                .intern();
        int after = cursor + 41;
        seed = after % 128;
        if ((after % 2 != 0 ? 71 : 58) != 71) {
            return result;
        }
        try {
            ((LessOrEqualOperator) null).superHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rebuilds an encoded string constant by running 16-round Feistel decryption over pairs of ints.
    private static String decode(int[] blocks, int length) {
        String result;
        synchronized (FeistelCipherState.lock) {
            char[] halves = new char[4];
            char[] output = new char[blocks.length << 1];
            // keys is a clone, so whatever reverseKeys does to it while decoding never alters the
            // static intTable.
            int[] keys = intTable.clone();
            FeistelCipherState.index = 0;
            // Blocks are consumed two ints at a time, so blocks.length must be even. Each pair
            // yields four chars in output, so the two-int input used here gives four chars before
            // trimming.
            while (FeistelCipherState.index < blocks.length) {
                halves[0] = (char) (blocks[FeistelCipherState.index] >> 16);
                halves[1] = (char) blocks[FeistelCipherState.index];
                halves[2] = (char) (blocks[FeistelCipherState.index + 1] >> 16);
                halves[3] = (char) blocks[FeistelCipherState.index + 1];
                // Splitting into 16-bit halves and rejoining them with shift and add restores each
                // int's exact bits, so left and right start equal to the two block ints.
                FeistelCipherState.left = (halves[0] << 16) + halves[1];
                FeistelCipherState.right = (halves[2] << 16) + halves[3];
                FeistelCipherState.reverseKeys(keys);
                // Each round xors left with the next key, mixes the result through roundFunction
                // into right, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    FeistelCipherState.right = FeistelCipherState.roundFunction(FeistelCipherState.left ^= keys[round]) ^ FeistelCipherState.right;
                    int swap = FeistelCipherState.left;
                    FeistelCipherState.left = FeistelCipherState.right;
                    FeistelCipherState.right = swap;
                }
                // This extra swap undoes the last round's swap. Keys 16 and 17 are then xor-ed
                // into right and left as the closing whitening step.
                int swap = FeistelCipherState.left;
                FeistelCipherState.left = FeistelCipherState.right;
                FeistelCipherState.right = swap;
                FeistelCipherState.right = swap ^ keys[16];
                FeistelCipherState.left ^= keys[17];
                int finalLeft = FeistelCipherState.left;
                int finalRight = FeistelCipherState.right;
                halves[0] = (char) (FeistelCipherState.left >>> 16);
                halves[1] = (char) FeistelCipherState.left;
                halves[2] = (char) (FeistelCipherState.right >>> 16);
                halves[3] = (char) FeistelCipherState.right;
                FeistelCipherState.reverseKeys(keys);
                // index counts ints and advances by two per pair, so doubling it gives the first
                // of the four char slots for that pair.
                output[FeistelCipherState.index << 1] = halves[0];
                output[(FeistelCipherState.index << 1) + 1] = halves[1];
                output[(FeistelCipherState.index << 1) + 2] = halves[2];
                output[(FeistelCipherState.index << 1) + 3] = halves[3];
                FeistelCipherState.index += 2;
            }
            // length must not exceed blocks.length * 2; chars past it are dropped.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Invoked through a null reference on guard paths, which throws.
    private int superHashCode() {
        return super.hashCode();
    }
}
