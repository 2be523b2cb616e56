/*
 * Wraps a click listener so that a callback sees each click before the wrapped listener does.
 * onClick first calls the ClickCallback, and anything it throws is caught and passed to Logger
 * with two decoded message strings, so a failing callback does not stop the click. The wrapped
 * listener held by ListenerWrapper is then called when one is set. Message decoding reads the
 * static table and mask while holding CipherLock.lock, because the decode loop keeps its working
 * state in shared CipherLock fields.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    private static int extraFlag = 1;
    private static int flag;
    /**
     * Row width of the square table used by decodeString: a character value v sits at row v / mask
     * and column v % mask.
     */
    private static char mask = 5;
    private static char[] table = {};
    /**
     * Gets each click before the wrapped listener; a null handler throws inside the try and is
     * logged like any other failure.
     */
    private ClickCallback handler;

    public ClickListenerWrapper(View.OnClickListener listener, ClickCallback clickCallback) {
        super(listener);
        this.handler = clickCallback;
    }

    @Override
    public final void onClick(View view) {
        int i2 = flag + 15;
        extraFlag = i2 % 128;
        try {
            if (i2 % 2 != 0) {
                this.handler.onClicked(this, view);
            } else {
                this.handler.onClicked(this, view);
                int i4 = 81 / 0;
            }
        } catch (Throwable th) {
            String intern = decodeString(24 - (android.os.Process.myTid() >> 22), (byte) (33 - (ViewConfiguration.getPressedStateDuration() >> 16)), "").intern();
            int indexOf = 27 - TextUtils.indexOf("", '0', 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.logErrorConditionalThrowable(intern, decodeString(indexOf, (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 95), "").intern(), th, false);
        }
        // Runs after the callback whether it succeeded or threw, so the wrapped listener still
        // gets the click after a failed callback.
        if (getListener() != null) {
            getListener().onClick(view);
            int i5 = extraFlag + 83;
            flag = i5 % 128;
        }
    }

    // Decodes a string by undoing a pairwise substitution over the character table.
    private static String decodeString(int len, byte skip, String input) {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (CipherLock.lock) {
            char[] tbl = table;
            char m = mask;
            char[] out = new char[len];
            // An odd length leaves a last character with no partner. It is only shifted down by
            // skip, and the pair loop then covers the first len - 1 characters.
            if (len % 2 != 0) {
                len--;
                out[len] = (char) (chars[len] - skip);
            }
            if (len > 1) {
                CipherLock.index = 0;
                while (CipherLock.index < len) {
                    CipherLock.charA = chars[CipherLock.index];
                    CipherLock.charB = chars[CipherLock.index + 1];
                    // A pair of equal characters skips the table and is only shifted down by skip.
                    if (CipherLock.charA == CipherLock.charB) {
                        out[CipherLock.index] = (char) (CipherLock.charA - skip);
                        out[CipherLock.index + 1] = (char) (CipherLock.charB - skip);
                    } else {
                        CipherLock.rowA = CipherLock.charA / m;
                        CipherLock.colA = CipherLock.charA % m;
                        CipherLock.rowB = CipherLock.charB / m;
                        CipherLock.colB = CipherLock.charB % m;
                        // Same column: both rows move up one, wrapping from 0 to mask - 1. With
                        // mask 5, values 7 (row 1, column 2) and 12 (row 2, column 2) read table
                        // entries 2 and 7.
                        if (CipherLock.colA == CipherLock.colB) {
                            CipherLock.rowA = ((CipherLock.rowA + m) - 1) % m;
                            CipherLock.rowB = ((CipherLock.rowB + m) - 1) % m;
                            int a = (CipherLock.rowA * m) + CipherLock.colA;
                            int b = (CipherLock.rowB * m) + CipherLock.colB;
                            out[CipherLock.index] = tbl[a];
                            out[CipherLock.index + 1] = tbl[b];
                        } else if (CipherLock.rowA == CipherLock.rowB) {
                            CipherLock.colA = ((CipherLock.colA + m) - 1) % m;
                            CipherLock.colB = ((CipherLock.colB + m) - 1) % m;
                            int a2 = (CipherLock.rowA * m) + CipherLock.colA;
                            int b2 = (CipherLock.rowB * m) + CipherLock.colB;
                            out[CipherLock.index] = tbl[a2];
                            out[CipherLock.index + 1] = tbl[b2];
                        } else {
                            int a3 = (CipherLock.rowA * m) + CipherLock.colB;
                            int b3 = (CipherLock.rowB * m) + CipherLock.colA;
                            out[CipherLock.index] = tbl[a3];
                            out[CipherLock.index + 1] = tbl[b3];
                        }
                    }
                    CipherLock.index += 2;
                }
            }
            return new String(out);
        }
    }

    public interface ClickCallback {
        void onClicked(ClickListenerWrapper clickListenerWrapper, View view);
    }
}
