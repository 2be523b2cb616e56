/*
 * Sends the controller's start message only when the ConfigLoader singleton does not already hold
 * this action's value under a decoded key. The parity of flowIndex + 103 chooses the expression
 * used as the decoder's output length. Both branches make the same hasValue check and send call.
 * decodeString runs a 16-round Feistel-style block decode over pairs of ints while holding
 * BlockCipher's lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;

final class StartUnlessConfiguredAction implements DeferredAction {
    private static int flowIndex = 1;
    private static int flowCounter = 0;
    /**
     * Per block, entries 0 to 15 are XORed in the rounds and entries 16 and 17 in the final step.
     */
    private static int[] keyTable = {};
    private InitFlowTask outer;

    private String value;

    StartUnlessConfiguredAction(InitFlowTask outer, String str) {
        this.outer = outer;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = flowIndex + 103;
        flowCounter = i % 128;
        int i2 = i % 2 != 0 ? 17 : 25;
        if (i2 != 17) {
            // TextUtils.lastIndexOf("", '0') is -1, so this branch keeps 5 - (-1) = 6 decoded
            // characters.
            if (!ConfigLoader.getInstance().hasValue(decodeString(new int[0], 5 - TextUtils.lastIndexOf("", '0')).intern(), this.value)) {
                SdkController.sendStartMessage(this.outer.controller);
            }
        } else {
            if (!ConfigLoader.getInstance().hasValue(decodeString(new int[0], 5 % TextUtils.lastIndexOf("", '+')).intern(), this.value)) {
                SdkController.sendStartMessage(this.outer.controller);
            }
        }
        i = flowIndex + 55;
        flowCounter = i % 128;
        int i3 = i % 2;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decodeString(int[] data, int pos) {
        // Each pair of ints gives four 16-bit halves, recombined into 32-bit left and right words.
        // data must have an even length because element index + 1 is read. Each pair yields four
        // output chars, and the string keeps only the first pos of them; for example, 4 ints give
        // 8 chars and pos 6 keeps 6.
        String sb;
        synchronized (BlockCipher.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[(data.length << 1)];
            // reverseKeys is given this clone, never the static keyTable itself.
            int[] iArr = (int[]) keyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                cArr[0] = (char) (data[BlockCipher.index] >> 16);
                cArr[1] = (char) data[BlockCipher.index];
                cArr[2] = (char) (data[BlockCipher.index + 1] >> 16);
                cArr[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (cArr[0] << 16) + cArr[1];
                BlockCipher.right = (cArr[2] << 16) + cArr[3];
                BlockCipher.reverseKeys(iArr);
                int i = 0;
                while (i < 16) {
                    // Each round XORs left with the round key, mixes round(left) into right, then
                    // swaps the two halves.
                    BlockCipher.right = BlockCipher.round(BlockCipher.left ^= iArr[i]) ^ BlockCipher.right;
                    int i2 = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = i2;
                    i++;
                }
                // Swaps the halves back after the last round, then XORs in the final two keys.
                i = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = i;
                BlockCipher.right ^= iArr[16];
                BlockCipher.left ^= iArr[17];
                int i3 = BlockCipher.left;
                int i4 = BlockCipher.right;
                cArr[0] = (char) (BlockCipher.left >>> 16);
                cArr[1] = (char) BlockCipher.left;
                cArr[2] = (char) (BlockCipher.right >>> 16);
                cArr[3] = (char) BlockCipher.right;
                BlockCipher.reverseKeys(iArr);
                cArr2[BlockCipher.index << 1] = cArr[0];
                cArr2[(BlockCipher.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipher.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipher.index << 1) + 3] = cArr[3];
                BlockCipher.index += 2;
            }
            sb = new String(cArr2, 0, pos);
        }
        return sb;
    }
}
