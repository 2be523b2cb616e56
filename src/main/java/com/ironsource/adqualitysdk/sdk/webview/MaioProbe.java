/*
 * Supplies the values a probe spec reports for the Maio ad SDK: a tag string, the MaioAds class, a
 * name pair, a PrimaryTag bridge and a label. Each string comes from the private decode method and
 * is interned. Decode is given a length, rotation and offset computed with arithmetic on Android
 * platform calls. The static stepCounter and stepParity fields are read and written in turn by the
 * getters, so the branch a getter takes depends on how many getters ran before it. Decode
 * serializes its work on OffsetCipherLock.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import jp.maio.sdk.android.MaioAds;

public final class MaioProbe implements ProbeSpec {

    /**
     * Holds the latest step value modulo 128; together with stepCounter it forms a shared counter
     * that the getters advance, and the parity of each step picks a branch.
     */
    private static int stepParity;
    /**
     * Subtracted from every character in decode after the per-call offset is added, so the net
     * shift per character is offset minus 100.
     */
    private static int charOffset = 100;
    private static int stepCounter = 1;

    @Override
    public final String getTag() {
        // Adding 7 to stepCounter and testing the parity of the sum picks one of two parameter
        // sets; for example, stepCounter 1 gives 8, which is even, so the else branch runs.
        int step = stepCounter + 7;
        stepParity = step % 128;
        int length;
        int rotation;
        int offset;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            length = 66 - (android.os.Process.getThreadPriority(1) - 18) * 105;
            rotation = 16 >>> TextUtils.lastIndexOf("", 't', 0);
            offset = 14702 << (KeyEvent.getMaxKeyCode() >>> 33);
        } else {
            length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27;
            // TextUtils.lastIndexOf finds no match in an empty string and returns -1, so rotation
            // is 27.
            rotation = TextUtils.lastIndexOf("", '0', 0) + 28;
            // KeyEvent.getMaxKeyCode() is far below 65536, so shifting it right by 16 gives 0 and
            // offset is 194; decode then shifts each character by 194 - 100 = 94.
            offset = (KeyEvent.getMaxKeyCode() >> 16) + 194;
        }
        String tag = decode(false, length, "", rotation, offset).intern();
        // Writes back into stepCounter from stepParity, continuing the shared step sequence for
        // the next getter call.
        int next = stepParity + 89;
        stepCounter = next % 128;
        int parity = next % 2;
        return tag;
    }

    @Override
    public final Class getAdsClass() {
        int step = stepCounter + 87;
        stepParity = step % 128;
        Class<MaioAds> maioClass;
        if ((step % 2 != 0 ? 51 : 9) != 51) {
            maioClass = MaioAds.class;
        } else {
            maioClass = MaioAds.class;
            try {
                int trap = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return maioClass;
    }

    @Override
    public final ProbeData.NamePair getPair() {
        // The first string uses length 15, because View.getDefaultSize with an unspecified spec of
        // size 0 returns 0, and offset 203. The second uses length 3, rotation 2 because
        // ImageFormat.getBitsPerPixel of format 0 is -1, and offset 149 because resolveOpacity of
        // two equal values returns that value, 0.
        ProbeData.NamePair pair = new ProbeData.NamePair(decode(false, 15 - View.getDefaultSize(0, 0), "",
                (android.os.Process.myTid() >> 22) + 15, 203 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                decode(false, 3 - (ViewConfiguration.getJumpTapTimeout() >> 16), "",
                        1 - ImageFormat.getBitsPerPixel(0), 149 - Drawable.resolveOpacity(0, 0)).intern());
        int step = stepCounter + 51;
        stepParity = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return pair;
        }
        try {
            ((MaioProbe) null).baseHashCode();
            return pair;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ScriptBridge getTagHolder() {
        // Decodes a reversed 4-character string (MeasureSpec.getSize(0) is 0) with rotation 3 and
        // offset 205, and wraps it in a PrimaryTag bridge.
        ScriptBridge bridge = new PrimaryTag(decode(true, 4 - View.MeasureSpec.getSize(0), "",
                3 - (ViewConfiguration.getPressedStateDuration() >> 16), View.resolveSizeAndState(0, 0, 0) + 205)
                .intern());
        int step = stepCounter + 69;
        stepParity = step % 128;
        if ((step % 2 != 0 ? 10 : 70) != 10) {
            return bridge;
        }
        try {
            int trap = 74 / 0;
            return bridge;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getLabel() {
        // Unlike getTag, this reads stepParity and writes stepCounter, so the two static fields
        // swap roles between getters.
        int step = stepParity + 71;
        stepCounter = step % 128;
        boolean reverse;
        int length;
        int rotation;
        int offset;
        if ((step % 2 == 0 ? 60 : 79) != 79) {
            reverse = false;
            length = ViewConfiguration.getKeyRepeatTimeout() * 107 + 4;
            rotation = 5 % ExpandableListView.getPackedPositionChild(1L);
            offset = ViewConfiguration.getMaximumDrawingCacheSize() % 92 + 24363;
        } else {
            reverse = true;
            length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
            // ExpandableListView.getPackedPositionChild(0L) is -1, so this branch decodes a
            // reversed 4-character label with rotation 3 and offset 205.
            rotation = ExpandableListView.getPackedPositionChild(0L) + 4;
            offset = 205 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        }
        String label = decode(reverse, length, "", rotation, offset).intern();
        return label;
    }

    // Shifts each character, rotates the result and optionally reverses it.
    private static String decode(boolean reverse, int length, String source, int rotation, int offset) {
        // Each character of source is read by index up to length, so source must hold at least
        // length characters.
        char[] encoded = source != null ? source.toCharArray() : null;
        // The loop index and scratch values live in static fields of OffsetCipherLock, so every
        // decode must hold its lock or concurrent calls would overwrite each other's position.
        synchronized (OffsetCipherLock.lock) {
            char[] result = new char[length];
            OffsetCipherLock.index = 0;
            while (OffsetCipherLock.index < length) {
                OffsetCipherLock.current = encoded[OffsetCipherLock.index];
                // With offset 194, for example, 'A' (65) becomes 65 + 194 - 100 = 159.
                result[OffsetCipherLock.index] = (char) (OffsetCipherLock.current + offset);
                result[OffsetCipherLock.index] = (char) (result[OffsetCipherLock.index] - charOffset);
                OffsetCipherLock.index++;
            }
            // Rotates left by rotation places, moving the first rotation characters to the end;
            // for example, length 4 with rotation 3 turns abcd into dabc.
            if (rotation > 0) {
                OffsetCipherLock.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - OffsetCipherLock.rotation, OffsetCipherLock.rotation);
                System.arraycopy(copy, OffsetCipherLock.rotation, result, 0, length - OffsetCipherLock.rotation);
            }
            // Reversal runs after rotation, so with reverse set and rotation 3, abcd comes out as
            // cbad.
            if (reverse) {
                char[] reversed = new char[length];
                OffsetCipherLock.index = 0;
                while (OffsetCipherLock.index < length) {
                    reversed[OffsetCipherLock.index] = result[(length - OffsetCipherLock.index) - 1];
                    OffsetCipherLock.index++;
                }
                result = reversed;
            }
            String decoded = new String(result);
            return decoded;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
