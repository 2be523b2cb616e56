/*
 * Supplies the AdapterInfo details for one ad SDK class. Each text value is decoded by decodeInts,
 * which runs a 16-round Feistel pass over pairs of ints with a copy of the static keySchedule and
 * keeps a given number of chars. The counters opCounter and stepCounter are updated from each
 * other modulo 128, and their parity picks, for example, which length getDescription asks for.
 * Decoding holds BlockDecoder.lock because the block halves and the index are static BlockDecoder
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiAdapter implements AdapterInfo {

    private static int opCounter;
    private static int stepCounter = 1;
    /**
     * Cloned on each call, so reversing the subkeys never changes this static array; it needs at
     * least 18 entries.
     */
    private static int[] keySchedule = {};

    @Override
    public final String getName() {
        int next = opCounter + 111;
        stepCounter = next % 128;
        int parity = next % 2;
        String name = decodeInts(new int[]{},
                android.os.Process.getGidForName("") + 25).intern();
        int after = opCounter + 81;
        stepCounter = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            try {
                int crash = 52 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final Class getAdClass() {
        // stepCounter is read once, so both updates come from the same value; for example, ticker
        // 1 sets opCounter to 20 and then to 58.
        int ticker = stepCounter;
        int next = ticker + 19;
        opCounter = next % 128;
        int parity = next % 2;
        int after = ticker + 57;
        opCounter = after % 128;
        int afterParity = after % 2;
        return InMobiSdk.class;
    }

    @Override
    public final ProbeData.NamePair getPair() {
        // Color.alpha(0) is 0, so the second string is cut to 3 chars. getMirror('0') returns '0'
        // (48) because it has no mirror, so the first string is cut to 17 chars.
        ProbeData.NamePair pair = new ProbeData.NamePair(decodeInts(new int[]{}, 65 - AndroidCharacter.getMirror('0')).intern(),
                decodeInts(new int[]{}, 3 - Color.alpha(0)).intern());
        int next = opCounter + 89;
        stepCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((InMobiAdapter) null).superHashCode();
                return pair;
            } catch (Throwable e) {
                throw e;
            }
        }
        return pair;
    }

    @Override
    public final Spec getSpec() {
        Spec spec = new AdClassResolver(decodeInts(new int[]{},
                TextUtils.indexOf("", "", 0, 0) + 6).intern());
        int next = opCounter + 69;
        stepCounter = next % 128;
        int parity = next % 2;
        return spec;
    }

    @Override
    public final String getDescription() {
        int next = opCounter + 89;
        stepCounter = next % 128;
        // An even opCounter+89 selects 19, which differs from 44, so the length is 100; an odd sum
        // gives 6. For example, opCounter 0 gives 89, which is odd, so 6 chars.
        return ((next % 2 == 0 ? 19 : 44) != 44
                ? decodeInts(new int[]{}, Color.alpha(0) + 100)
                : decodeInts(new int[]{}, Color.alpha(0) + 6)).intern();
    }

    // 16-round Feistel block decoding over pairs of ints, trimmed to the given length
    private static String decodeInts(int[] data, int length) {
        String result;
        synchronized (BlockDecoder.lock) {
            char[] halves = new char[4];
            // Each int becomes two chars. data must have even length because data[index+1] is read
            // in each block.
            char[] output = new char[data.length << 1];
            int[] schedule = keySchedule.clone();
            BlockDecoder.index = 0;
            while (BlockDecoder.index < data.length) {
                // Splitting into 16-bit halves and rejoining them rebuilds each int exactly,
                // because each half is treated as an unsigned char.
                halves[0] = (char) (data[BlockDecoder.index] >> 16);
                halves[1] = (char) data[BlockDecoder.index];
                halves[2] = (char) (data[BlockDecoder.index + 1] >> 16);
                halves[3] = (char) data[BlockDecoder.index + 1];
                BlockDecoder.left = (halves[0] << 16) + halves[1];
                BlockDecoder.right = (halves[2] << 16) + halves[3];
                // The subkeys are reversed before each block and restored after it, so each block
                // decodes with them in reverse order while the clone stays in forward order
                // between blocks.
                BlockDecoder.reverseKeys(schedule);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with the round subkey, passes it through feistel, folds
                    // the result into right and then swaps the two halves.
                    BlockDecoder.right = BlockDecoder.feistel(BlockDecoder.left ^= schedule[round]) ^ BlockDecoder.right;
                    int swap = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = swap;
                }
                // Undoes the last round's swap, then applies schedule[16] and schedule[17] to the
                // two halves.
                int swap = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = swap;
                BlockDecoder.right = swap ^ schedule[16];
                BlockDecoder.left ^= schedule[17];
                int leftCopy = BlockDecoder.left;
                int rightCopy = BlockDecoder.right;
                halves[0] = (char) (BlockDecoder.left >>> 16);
                halves[1] = (char) BlockDecoder.left;
                halves[2] = (char) (BlockDecoder.right >>> 16);
                halves[3] = (char) BlockDecoder.right;
                BlockDecoder.reverseKeys(schedule);
                output[BlockDecoder.index << 1] = halves[0];
                output[(BlockDecoder.index << 1) + 1] = halves[1];
                output[(BlockDecoder.index << 1) + 2] = halves[2];
                output[(BlockDecoder.index << 1) + 3] = halves[3];
                BlockDecoder.index += 2;
            }
            // A length above data.length*2 throws; a shorter length trims the trailing chars.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
