/*
 * Supplies the AdapterInfo details for one ad manager class. Text values are decoded by
 * decodeString, which uses the same XOR stream scheme as the other XorDecoder users but with its
 * own static xorKey. The counters sequenceCounter and frameTicker are updated from each other
 * modulo 128 on each call. decodeString holds XorDecoder.lock because the loop position lives in
 * static XorDecoder fields.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveAdapter implements AdapterInfo {

    private static int sequenceCounter;
    /**
     * Used both to initialise the XorDecoder buffer and as the per-position keystream multiplier,
     * so changing it changes every decoded value.
     */
    private static long xorKey = -6641811620588760618L;
    private static int frameTicker = 1;

    @Override
    public final String getName() {
        // For example, sequenceCounter 0 sets frameTicker to 5.
        int next = sequenceCounter + 5;
        frameTicker = next % 128;
        int parity = next % 2;
        String name = decodeString("",
                -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        int after = frameTicker + 85;
        sequenceCounter = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final Class getAdClass() {
        int next = frameTicker + 121;
        sequenceCounter = next % 128;
        if ((next % 2 != 0 ? 81 : 15) == 81) {
            try {
                ((InneractiveAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = frameTicker + 17;
        sequenceCounter = after % 128;
        if ((after % 2 != 0 ? 63 : 80) != 63) {
            return InneractiveAdManager.class;
        }
        try {
            ((InneractiveAdapter) null).superHashCode();
            return InneractiveAdManager.class;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ProbeData.NamePair getPair() {
        // The two shifts differ only in sign and offset around the same byte-cast mask, and both
        // strings are interned.
        ProbeData.NamePair pair = new ProbeData.NamePair(decodeString("",
                (byte) KeyEvent.getModifierMetaStateMask() + 1).intern(),
                decodeString("", -1 - (byte) KeyEvent.getModifierMetaStateMask())
                .intern());
        int next = sequenceCounter + 91;
        frameTicker = next % 128;
        int parity = next % 2;
        return pair;
    }

    @Override
    public final Spec getSpec() {
        // The spec wraps one decoded value in an InneractiveTarget.
        InneractiveTarget spec = new InneractiveTarget(decodeString("",
                -1 - TextUtils.lastIndexOf("", '0', 0)).intern());
        int next = sequenceCounter + 37;
        frameTicker = next % 128;
        int parity = next % 2;
        return spec;
    }

    @Override
    public final String getDescription() {
        int next = sequenceCounter + 41;
        frameTicker = next % 128;
        int parity = next % 2;
        String description = decodeString("",
                View.MeasureSpec.getMode(0)).intern();
        int after = sequenceCounter + 25;
        frameTicker = after % 128;
        int afterParity = after % 2;
        return description;
    }

    // the first four decoded chars seed the xor stream and are not part of the result
    private static String decodeString(String ciphertext, int shift) {
        char[] dataChars = ciphertext != null ? ciphertext.toCharArray() : null;
        String decoded;
        // Serialised because XorDecoder.index and XorDecoder.position are static and shared with
        // other decoders.
        synchronized (XorDecoder.lock) {
            char[] decrypted = XorDecoder.init(xorKey, dataChars, shift);
            XorDecoder.index = 4;
            while (XorDecoder.index < decrypted.length) {
                XorDecoder.position = XorDecoder.index - 4;
                // From index 4 on, each char is XORed with seed char i%4 and with (i-4)*xorKey cut
                // to 16 bits; for example, index 4 uses seed 0 and zero times the key.
                decrypted[XorDecoder.index] = (char) (decrypted[XorDecoder.index] ^ decrypted[XorDecoder.index % 4] ^ XorDecoder.position * xorKey);
                XorDecoder.index++;
            }
            // Drops the four seed chars, so a buffer shorter than 4 makes the String constructor
            // throw.
            decoded = new String(decrypted, 4, decrypted.length - 4);
        }
        return decoded;
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
