/*
 * Resolves class names to classes of the imported ad SDK, reports that SDK's version as a token,
 * and registers one handler that installs an SDK listener. loadClassInternal narrows by hash code,
 * confirms with equals against a string built by decodeString, and maps the match to a code that a
 * second switch turns into a Class or null. The handler passes its first argument through
 * applyListener and setListener to MaioAds.setMaioAdsListener. The static counters stateCounter
 * and stateIndex4 are rewritten along these paths, and one lookup branch picks its result by their
 * parity.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class PrimaryTag extends Spec
{
    /**
     * Mixed into every decoded character; only its low 16 bits survive the char cast.
     */
    private static long xorKey = -1011858472946305825L;
    /**
     * Static counters shared by all instances; the modulo-128 updates keep them in 0 to 127.
     */
    private static int stateIndex4 = 0;
    private static int stateCounter = 1;
    
    
    public PrimaryTag(final String s) {
        super(s);
    }
    
    @Override
    public String computeToken() {
        // From the initial stateCounter of 1 this gives 126, which is even, so the first branch
        // returns the SDK version directly.
        stateIndex4 = (PrimaryTag.stateCounter + 125) % 128;
        if (PrimaryTag.stateIndex4 % 2 == 0) {
            return MaioAds.getSdkVersion();
        }
        final String sdkVersion = MaioAds.getSdkVersion();
        final int length = ((Object[]) null).length;
        return sdkVersion;
    }
    
    @Override
    Class loadClassInternal(final String s) {
        // -1 stands for no match and reaches the default branch. Equals confirms each hash hit, so
        // a different name with the same hash code is rejected.
        short n = -1;
        switch (s.hashCode()) {
            case -1799290762: {
                if (s.equals(decodeString("", 47419 + View.MeasureSpec.getSize(0)).intern())) {
                    n = 0;
                    break;
                }
                break;
            }
            case -1455130644: {
                if (s.equals(decodeString("", 23448 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern())) {
                    n = 2;
                    break;
                }
                break;
            }
            case -1303622385: {
                if (s.equals(decodeString("", 49032 + (byte)KeyEvent.getModifierMetaStateMask()).intern())) {
                    // From the initial stateCounter of 1, stateIndex4 becomes 62, which is even,
                    // so the code is 7 and MaioAdsListenerInterface is returned. An odd value
                    // gives 38, which no case handles, so null is returned.
                    PrimaryTag.stateIndex4 = (PrimaryTag.stateCounter + 61) % 128;
                    n = (short) ((PrimaryTag.stateIndex4 % 2 == 0) ? 7 : 38);
                    break;
                }
                break;
            }
            case -1069735125: {
                if (s.equals(decodeString("", 25301 - View.MeasureSpec.getSize(0)).intern())) {
                    // Both counters move here. stateCounter takes stateIndex4 plus 3, then
                    // stateIndex4 takes the new stateCounter plus 77, each modulo 128; from a
                    // stateIndex4 of 0 they become 3 and 80.
                    final int stateCounter = PrimaryTag.stateIndex4 + 3;
                    PrimaryTag.stateCounter = stateCounter % 128;
                    final int n4 = stateCounter % 2;
                    PrimaryTag.stateIndex4 = (PrimaryTag.stateCounter + 77) % 128;
                    final int n5 = PrimaryTag.stateIndex4 % 2;
                    n = 5;
                    break;
                }
                break;
            }
            case 1819361677: {
                if (s.equals(decodeString("", 46439 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    n = 1;
                    break;
                }
                break;
            }
            case 357386522: {
                // The sign of the fraction, as -1, 0 or 1, is subtracted from the key passed to
                // decodeString.
                final float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (s.equals(decodeString("", 25127 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1)).intern())) {
                    n = 3;
                    break;
                }
                break;
            }
            case 1914325723: {
                if (s.equals(decodeString("", 14173 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    n = 4;
                    break;
                }
                break;
            }
            case -278703286: {
                if (s.equals(decodeString("", 16818255 + Color.rgb(0, 0, 0)).intern())) {
                    n = 6;
                    break;
                }
                break;
            }
        }
        // Codes 1 and 2 resolve to the same class, and so do codes 3 and 4, so two names reach
        // each of these activity classes.
        switch (n) {
            default: {
                return null;
            }
            case 7: {
                return MaioAdsListenerInterface.class;
            }
            case 6: {
                return MaioAdsListener.class;
            }
            case 5: {
                return MaioAdsInstance.class;
            }
            case 3:
            case 4: {
                return HtmlBasedAdActivity.class;
            }
            case 1:
            case 2: {
                return AdFullscreenActivity.class;
            }
            case 0: {
                return MaioAds.class;
            }
        }
    }
    
    @Override
    Map<String, Handler2> getHandlers() {
        final HashMap<String, Handler2> hashMap = new HashMap<String, Handler2>();
        // The single handler expects its first argument to be a MaioAdsListenerInterface: an empty
        // list fails in get, and any other type fails the cast. It returns null, so callers get no
        // result value.
        hashMap.put(decodeString("", -16735709 - Color.rgb(0, 0, 0)).intern(), new Handler2() {
            @Override
            public Object handle(final List<Object> list, final CallContext bridgeCallback) {
                applyListener((MaioAdsListenerInterface)list.get(0));
                return null;
            }
        });
        PrimaryTag.stateCounter = (PrimaryTag.stateIndex4 + 91) % 128;
        if (PrimaryTag.stateCounter % 2 == 0) {
            final int n = 40 / 0;
        }
        return hashMap;
    }
    
    /**
     * Entry point used by the handler; it updates stateCounter from stateIndex4 before delegating
     * to setListener.
     */
    static void applyListener(final MaioAdsListenerInterface listener) {
        PrimaryTag.stateCounter = (PrimaryTag.stateIndex4 + 113) % 128;
        final boolean b = PrimaryTag.stateCounter % 2 == 0;
        setListener(listener);
        if (b) {
            final int n = 65 / 0;
        }
    }
    
    /**
     * Passes the listener straight to the SDK's static setter after advancing stateCounter.
     */
    private static void setListener(final MaioAdsListenerInterface listener) {
        PrimaryTag.stateCounter = (PrimaryTag.stateIndex4 + 21) % 128;
        final boolean b = PrimaryTag.stateCounter % 2 == 0;
        MaioAds.setMaioAdsListener(listener);
        if (b) {
            final Object[] array = null;
            final int length = array.length;
        }
    }
    
    // Decodes an obfuscated string literal by XOR with the position, the given key and the class key.
    private static String decodeString(final String s, final int key) {
        // A null s leaves charArray null, which fails at charArray.length, so s must be non-null.
        final char[] charArray = s != null ? s.toCharArray() : null;
        // KeyedXorCipherState holds the key and loop index as shared static fields, so the lock
        // keeps concurrent decodes from overwriting each other.
        synchronized (KeyedXorCipherState.lock) {
            KeyedXorCipherState.key = key;
            final char[] array = new char[charArray.length];
            for (KeyedXorCipherState.index = 0; KeyedXorCipherState.index < charArray.length; ++KeyedXorCipherState.index) {
                // Multiplication binds before XOR, so each char is XORed with index times key and
                // then with xorKey; at index 0 the product is 0 and only xorKey applies. The long
                // result is narrowed to int and then to char, which keeps its low 16 bits.
                array[KeyedXorCipherState.index] = (char)(int)(charArray[KeyedXorCipherState.index] ^ KeyedXorCipherState.index * KeyedXorCipherState.key ^ PrimaryTag.xorKey);
            }
            return new String(array);
        }
    }
}
