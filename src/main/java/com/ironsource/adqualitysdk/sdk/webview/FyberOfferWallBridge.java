/*
 * Resolves class names to classes of the imported offer-wall SDK, reports that SDK's release
 * version as a token, and gives the KeySpec base an empty handler map. Class lookup first switches
 * on the input's hash code, then confirms with an exact comparison against a string from
 * decodeString, and maps the match to a small code that a second switch turns into a Class. The
 * static counters stateIndexA and stateIndexB are rewritten on several paths, and in two lookup
 * branches their parity chooses the returned class, so results can depend on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class FyberOfferWallBridge extends KeySpec
{
    /**
     * Static counters shared by all instances; the modulo-128 updates keep them in 0 to 127.
     */
    private static int stateIndexA = 1;
    private static int mixKey = 81;
    /**
     * These two flags choose what decodeString reads: bytes when useByteSource is set, otherwise
     * chars when useCharSource is set, otherwise the int array.
     */
    private static boolean useByteSource = true;
    private static int stateIndexB = 0;
    private static boolean useCharSource = true;
    private static char[] symbolTable = {};


    
    public FyberOfferWallBridge(final String tag)
    {
        super(tag);
    }

    @Override
    Class loadClassInternal(final String s) throws UnsupportedEncodingException {
        // -1 means no match and reaches the default branch, which returns null. The hash switch
        // only narrows the candidates, and equals confirms each one, so a different name that
        // shares a hash code is still rejected.
        short n = -1;
        switch (s.hashCode()) {
            case 68348604: {
                if (s.equals(decodeString(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, "").intern())) {
                    n = 0;
                    break;
                }
                break;
            }
            case 701989717: {
                if (s.equals(decodeString(null, null, -16777089 - Color.rgb(0, 0, 0), "").intern())) {
                    FyberOfferWallBridge.stateIndexB = (FyberOfferWallBridge.stateIndexA + 57) % 128;
                    final int n2 = FyberOfferWallBridge.stateIndexB % 2;
                    n = 1;
                    break;
                }
                break;
            }
            case 76098108: {
                if (s.equals(decodeString(null, null, 127 - TextUtils.getOffsetAfter("", 0), "").intern())) {
                    // The parity of the new stateIndexB picks the class. From the initial
                    // stateIndexA of 1 it becomes 48, which is even, so n is 3 and Offer is
                    // returned; an odd value gives OfferWallActivity.
                    FyberOfferWallBridge.stateIndexB = (FyberOfferWallBridge.stateIndexA + 47) % 128;
                    if (FyberOfferWallBridge.stateIndexB % 2 != 0) {
                        n = 2;
                        break;
                    }
                    n = 3;
                    break;
                }
                break;
            }
            case -2030618966: {
                if (s.equals(decodeString(null, null, 127 - TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    // Same parity choice, driven by stateIndexA: from the initial stateIndexB of 0
                    // it becomes 31, which is odd, so n is 2 and OfferWallActivity is returned.
                    FyberOfferWallBridge.stateIndexA = (FyberOfferWallBridge.stateIndexB + 31) % 128;
                    if (FyberOfferWallBridge.stateIndexA % 2 != 0) {
                        n = 2;
                        break;
                    }
                    n = 3;
                    break;
                }
                break;
            }
        }
        // Codes 1 and 2 share a class, so different names can resolve to the same Class.
        switch (n) {
            default: {
                return null;
            }
            case 3: {
                return Offer.class;
            }
            case 1:
            case 2: {
                return OfferWallActivity.class;
            }
            case 0: {
                return Fyber.class;
            }
        }
    }
    
    @Override
    Map<String, Handler2> getHandlers() {
        final HashMap<String, Handler2> hashMap = new HashMap<String, Handler2>();
        FyberOfferWallBridge.stateIndexA = (FyberOfferWallBridge.stateIndexB + 9) % 128;
        final int n = FyberOfferWallBridge.stateIndexA % 2;
        return hashMap;
    }
    
    @Override
    public String computeToken() {
        FyberOfferWallBridge.stateIndexB = (FyberOfferWallBridge.stateIndexA + 9) % 128;
        final String releaseVersion = Fyber.RELEASE_VERSION_STRING;
        FyberOfferWallBridge.stateIndexA = (FyberOfferWallBridge.stateIndexB + 53) % 128;
        return releaseVersion;
    }
    
    // Decodes an obfuscated string literal from the byte, char or int source through the symbol table.
    private static String decodeString(final String s, final int[] array, final int n, final String s2) throws UnsupportedEncodingException {
        // Only the input for the active source must be non-null; with the byte source selected, a
        // null s2 fails at bytes.length.
        final byte[] bytes = s2 != null ? s2.getBytes("") : null;
        final char[] chars = s != null ? s.toCharArray() : null;
        // The loop index and length live in shared static fields of ReversedTableState, so the
        // lock keeps concurrent decodes from overwriting each other's progress.
        synchronized (ReversedTableState.lock) {
            final char[] symbolTable = FyberOfferWallBridge.symbolTable;
            final int mixKey = FyberOfferWallBridge.mixKey;
            if (FyberOfferWallBridge.useByteSource) {
                final char[] array3 = new char[ReversedTableState.length = bytes.length];
                for (ReversedTableState.index = 0; ReversedTableState.index < ReversedTableState.length; ++ReversedTableState.index) {
                    // Output is built in reverse: for a three-element input, output 0 reads input
                    // 2 and output 2 reads input 0. Each element is shifted by n to index the
                    // symbol table, and mixKey is subtracted from the entry found there.
                    array3[ReversedTableState.index] = (char)(symbolTable[bytes[ReversedTableState.length - 1 - ReversedTableState.index] + n] - mixKey);
                }
                return new String(array3);
            }
            if (FyberOfferWallBridge.useCharSource) {
                final char[] array5 = new char[ReversedTableState.length = chars.length];
                for (ReversedTableState.index = 0; ReversedTableState.index < ReversedTableState.length; ++ReversedTableState.index) {
                    // The char and int paths subtract n from the element instead of adding it, so
                    // the same offset moves the table index the other way.
                    array5[ReversedTableState.index] = (char)(symbolTable[chars[ReversedTableState.length - 1 - ReversedTableState.index] - n] - mixKey);
                }
                return new String(array5);
            }
            final char[] array6 = new char[ReversedTableState.length = array.length];
            for (ReversedTableState.index = 0; ReversedTableState.index < ReversedTableState.length; ++ReversedTableState.index) {
                array6[ReversedTableState.index] = (char)(symbolTable[array[ReversedTableState.length - 1 - ReversedTableState.index] - n] - mixKey);
            }
            return new String(array6);
        }
    }
}
