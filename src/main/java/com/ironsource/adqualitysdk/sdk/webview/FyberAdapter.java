/*
 * Supplies the AdapterInfo details for an offer-wall ad class. Each text value is decoded by
 * decodeString, which seeds XorDecoder with the static xorKey and a shift derived from a platform
 * call. Each method also moves the static counters operationPhase and modeSelector, keeping them
 * in 0..127. decodeString holds XorDecoder.lock because its loop state sits in static XorDecoder
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.ads.ofw.OfferWallActivity;

public final class FyberAdapter implements AdapterInfo {

    private static int operationPhase;
    private static int modeSelector = 1;
    /**
     * Shared by every decodeString call, both to initialise the buffer and as the multiplier in
     * the per-position keystream.
     */
    private static long xorKey = 4720252413131914707L;

    @Override
    public final String getName() {
        int next = operationPhase + 43;
        // modeSelector stays in 0..127 because of the modulo 128.
        modeSelector = next % 128;
        String name;
        if ((next % 2 == 0 ? 96 : 56) != 56) {
            name = decodeString("",
                    -(byte) KeyEvent.getModifierMetaStateMask()).intern();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            name = decodeString("",
                    -(byte) KeyEvent.getModifierMetaStateMask()).intern();
        }
        return name;
    }

    @Override
    public final Class getAdClass() {
        int next = modeSelector + 49;
        operationPhase = next % 128;
        Class<OfferWallActivity> adClass;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            adClass = OfferWallActivity.class;
        } else {
            adClass = OfferWallActivity.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adClass;
    }

    @Override
    public final ProbeData.NamePair getPair() {
        // Both shift values come from platform calls instead of literals, and each decoded string
        // is interned.
        ProbeData.NamePair pair = new ProbeData.NamePair(decodeString("",
                -TextUtils.lastIndexOf("", '0')).intern(),
                decodeString("",
                (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern());
        int next = operationPhase + 93;
        modeSelector = next % 128;
        int parity = next % 2;
        return pair;
    }

    @Override
    public final Spec getSpec() {
        // The spec wraps one decoded key in a FyberOfferWallBridge, which callers see as a
        // KeySpec.
        KeySpec spec = new FyberOfferWallBridge(decodeString("",
                1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        int next = modeSelector + 47;
        operationPhase = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            try {
                ((FyberAdapter) null).superHashCode();
                return spec;
            } catch (Throwable e) {
                throw e;
            }
        }
        return spec;
    }

    @Override
    public final String getDescription() {
        int next = modeSelector + 43;
        operationPhase = next % 128;
        int parity = next % 2;
        // With size 0, an unspecified measure spec and no child state, resolveSizeAndState returns
        // 0, so the shift is 1.
        String desc = decodeString("", 1 - View.resolveSizeAndState(0, 0, 0))
                .intern();
        int after = modeSelector + 29;
        operationPhase = after % 128;
        int afterParity = after % 2;
        return desc;
    }

    // the first four decoded chars seed the xor stream and are not part of the result
    private static String decodeString(String text, int shift) {
        char[] codes = text != null ? text.toCharArray() : null;
        String result;
        // The lock is held because XorDecoder.index and XorDecoder.position are static fields used
        // as loop variables.
        synchronized (XorDecoder.lock) {
            char[] decrypted = XorDecoder.init(xorKey, codes, shift);
            XorDecoder.index = 4;
            while (XorDecoder.index < decrypted.length) {
                XorDecoder.position = XorDecoder.index - 4;
                // Each char from index 4 on is XORed with seed char i%4 and with (i-4)*xorKey, cut
                // to its low 16 bits by the char cast; for example, i=5 uses seed 1 and 1*xorKey.
                decrypted[XorDecoder.index] = (char) (decrypted[XorDecoder.index] ^ decrypted[XorDecoder.index % 4] ^ XorDecoder.position * xorKey);
                XorDecoder.index++;
            }
            // Drops the four seed chars, so a buffer shorter than 4 makes the String constructor
            // throw.
            result = new String(decrypted, 4, decrypted.length - 4);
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
