/*
 * Reads two boolean settings and an endpoint string from a JSON object, each under a key that
 * decodeString builds from an int array and a target length. Only the endpoint passes through
 * KeyEncoder.decode, and optBoolean yields false for any absent key. decodeString runs a 16-round
 * Feistel decryption using keyTable, with its working halves and index in static BlockCipherState
 * fields guarded by that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class AdSettings {

    /**
     * Round-key table; decodeString clones it for each call and reads entries 0 to 17, so it must
     * hold at least 18 keys.
     */
    private static int[] keyTable = {};

    private boolean trackingEnabled;
    private boolean reportingEnabled;
    private String endpoint;

    public AdSettings(JSONObject source) {
        trackingEnabled = source.optBoolean(decodeString(new int[]{},
                TextUtils.indexOf("", "", 0, 0) + 10).intern());
        reportingEnabled = source.optBoolean(decodeString(new int[]{},
                9 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
        endpoint = KeyEncoder.decode(source.optString(decodeString(new int[]{},
                6 - TextUtils.indexOf("", "", 0, 0)).intern()));
    }

    public final boolean getTrackingEnabled() {
        return trackingEnabled;
    }

    public final boolean getReportingEnabled() {
        return reportingEnabled;
    }

    public final String getEndpoint() {
        return endpoint;
    }

    // Decrypts two 32-bit words per pass with a 16-round Feistel network.
    private static String decodeString(int[] data, int length) {
        String result;
        // All working values are static BlockCipherState fields shared by every caller, so the
        // whole decode must stay inside this lock.
        synchronized (BlockCipherState.LOCK) {
            char[] block = new char[4];
            // Each pass reads data[index] and data[index + 1] and writes four chars, so data needs
            // an even length, and out holds twice as many chars as data holds ints; for example, 4
            // ints give 8 chars.
            char[] out = new char[data.length << 1];
            // Works on a clone so that whatever reverseKeys does to the keys never reaches
            // keyTable itself.
            int[] keys = keyTable.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with its round key, feeds the result to roundFunction,
                    // XORs that into right, and then swaps the halves.
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int held = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = held;
                }
                // Undoes the swap from the last round, then applies the two final keys: keys[16]
                // to right and keys[17] to left.
                int last = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = last;
                BlockCipherState.right = last ^ keys[16];
                BlockCipherState.left ^= keys[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.reverseKeys(keys);
                out[BlockCipherState.index << 1] = block[0];
                out[(BlockCipherState.index << 1) + 1] = block[1];
                out[(BlockCipherState.index << 1) + 2] = block[2];
                out[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // Trims the padded output to the requested length; with 8 chars decoded and length 6,
            // only the first 6 are kept.
            result = new String(out, 0, length);
        }
        return result;
    }
}
