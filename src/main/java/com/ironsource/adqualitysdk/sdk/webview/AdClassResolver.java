/*
 * Maps string names to InMobi SDK classes and enum constants, so callers that hold only strings
 * can reach those types. loadClassInternal and the three enum converters work the same way: they
 * switch on the input's hashCode, confirm the match with equals against a decoded literal, then
 * map the chosen index to a result, returning null when nothing matches. getHandlers wraps the
 * enum converters and a data-model accessor as Handler objects keyed by decoded names, and
 * computeToken reports the InMobi SDK version. Every literal passes through decryptWithKeyA or
 * decryptBlock, each of which holds its own static lock while decoding. The static counters cursor
 * and scratch are advanced throughout as shared side state.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdClassResolver extends Spec {
    /**
     * Paired with scratch: each update stores the other counter plus an odd constant, modulo 128,
     * so from these non-negative starting values both stay within 0 to 127.
     */
    private static int cursor = 1;
    /**
     * XOR key for decryptWithKeyA; the final char cast keeps only its low 16 bits, so the upper 48
     * bits never reach the output.
     */
    private static long keyHigh = -2784473906225757077L;
    private static int scratch;
    /**
     * Multiplier for decryptBlock; offset * keyLow is computed as a long and then cut to its low
     * 16 bits by the char cast.
     */
    private static long keyLow = 4467824627484836134L;

    /**
     * Forwards the name to Spec unchanged; this class keeps no per-instance state of its own.
     */
    public AdClassResolver(String str) {
        super(str);
    }

    // Resolves an encoded class name to the matching InMobi class.
    @Override
    final Class loadClassInternal(String str) {
        // The first pass picks an index c from str's hash. Each case still compares str against
        // the decoded name because different strings can share a hashCode. The value 65535 marks
        // no match and falls through to the null default in the second switch.
        String str2;
        char c;
        switch (str.hashCode()) {
            case -2044438337:
                // intern() returns the pooled canonical instance of the decoded name; matching
                // still relies on equals, not on reference identity.
                str2 = decryptBlock("", ExpandableListView.getPackedPositionGroup(0L)).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 7;
                break;
            case -1769689844: {
                float length = PointF.length(0.0F, 0.0F);
                str2 = decryptBlock("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 12;
                break;
            }
            case -1716191362:
                str2 = decryptWithKeyA("", 63107 - AndroidCharacter.getMirror('0')).intern();
                if (str.equals(str2)) {
                    c = 6;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case -1405271692:
                str2 = decryptBlock("", ViewConfiguration.getEdgeSlop() >> 16).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 16;
                break;
            case -1401317165:
                str2 = decryptBlock("", ViewConfiguration.getEdgeSlop() >> 16).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 20;
                break;
            case -1304544044: {
                long uptimeMillis = SystemClock.uptimeMillis();
                str2 = decryptWithKeyA("", 44258 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 19;
                break;
            }
            case -1062227179:
                str2 = decryptWithKeyA("", TextUtils.getOffsetBefore("", 0) + 22907).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 1;
                break;
            case -808014786:
                str2 = decryptBlock("", -1 - TextUtils.indexOf("", '0', 0)).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 13;
                break;
            case -595852006: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                str2 = decryptBlock("", 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 10;
                break;
            }
            case -560158238:
                str2 = decryptWithKeyA("", MotionEvent.axisFromString("") + 41844).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 2;
                break;
            case -541364416: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                str2 = decryptWithKeyA("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19530).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                // Only the counters change here; c is set to 0 whatever the parity of i.
                int i = scratch + 123;
                cursor = i % 128;
                int i2 = i % 2;
                c = 0;
                break;
            }
            case -235933147:
                str2 = decryptBlock("", TextUtils.getOffsetAfter("", 0)).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                int i = scratch + 3;
                cursor = i % 128;
                if (i % 2 == 0) {
                    c = 4;
                    break;
                }
                c = 5;
                break;
            case -204096109:
                str2 = decryptBlock("", -1 - TextUtils.indexOf("", '0')).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 3;
                break;
            case -93733047: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                str2 = decryptWithKeyA("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 62818).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 4;
                break;
            }
            case -32161126:
                str2 = decryptBlock("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 11;
                break;
            case 99044255:
                str2 = decryptWithKeyA("", 2179 - KeyEvent.normalizeMetaState(0)).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                int i5 = cursor + 69;
                scratch = i5 % 128;
                c = i5 % 2 != 0 ? (char) 101 : '\b';
                break;
            case 515339810:
                String intern = decryptWithKeyA("", 64997 - Gravity.getAbsoluteGravity(0, 0)).intern();
                if (!str.equals(intern)) {
                    c = 65535;
                    break;
                }
                c = 14;
                break;
            case 957243679:
                str2 = decryptBlock("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                int i6 = scratch + 11;
                cursor = i6 % 128;
                int i7 = i6 % 2;
                c = 18;
                break;
            case 1228411167:
                str2 = decryptWithKeyA("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1847).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = 17;
                break;
            case 1955888231:
                str2 = decryptBlock("", ExpandableListView.getPackedPositionChild(0L) + 1).intern();
                if (str.equals(str2)) {
                    c = 15;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case 2035398868: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                str2 = decryptBlock("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern();
                if (!str.equals(str2)) {
                    c = 65535;
                    break;
                }
                c = '\t';
                break;
            }
            default:
                c = 65535;
                break;
        }
        // The second pass turns the index into a Class. Some indexes share a target: 0 and 1 both
        // yield InMobiAdActivity, and 2 and 3 yield the rendering-package class of the same simple
        // name, so two input names resolve to one class.
        switch (c) {
            case 0:
            case 1:
                return InMobiAdActivity.class;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 7:
                return AdContainer.RenderingProperties.class;
            case '\b':
                return AdContainer.RenderingProperties.PlacementType.class;
            case '\t':
                return AdContainer.EventType.class;
            case '\n':
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case '\f':
                return InMobiSdk.class;
            case '\r':
                return InMobiAdRequest.class;
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return BannerAdEventListener.class;
            case 19:
                return NativeAdEventListener.class;
            case 20:
                return VideoEventListener.class;
            // Whatever the parity of i10, the class returned is AdContainer.
            case 6: {
                Class<AdContainer> cls = AdContainer.class;
                int i10 = scratch + 61;
                cursor = i10 % 128;
                if (i10 % 2 == 0) {
                    try {
                        int i11 = 44 / 0;
                        return cls;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return cls;
            }
            case 4:
                return NativeVideoView.class;
            // Any index not listed, including the 65535 sentinel, yields null rather than an
            // exception, so callers must check for null.
            default:
                return null;
        }
    }

    @Override
    final public String computeToken() {
        int i = cursor + 23;
        scratch = i % 128;
        int i2 = i % 2;
        // The token is the InMobi SDK version string as reported at call time; the counter
        // arithmetic around it does not change the value.
        String version = InMobiSdk.getVersion();
        int i3 = scratch + 55;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            return version;
        }
        try {
            ((AdClassResolver) null).superHashCode();
            return version;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    final Map<String, Handler> getHandlers() {
        // A new map is built on every call, so a caller may change it without affecting later
        // calls. The keys are decoded, interned names.
        Map<String, Handler> hashMap = new HashMap<>();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Placement handler: reads the first argument as a String. An empty list makes get(0)
        // throw IndexOutOfBoundsException, and a non-String argument throws ClassCastException.
        // None of these handlers reads callContext.
        hashMap.put(decryptBlock("", 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdClassResolver.toPlacementType((String) list.get(0));
            }
        });
        // Markup handler: same argument rules as the placement handler; returns null for names
        // toMarkupType does not recognize.
        hashMap.put(decryptWithKeyA("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 53087).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdClassResolver.toMarkupType((String) list.get(0));
            }
        });
        // Data-model handler: casts the first argument to AdContainer, so any other type fails
        // with ClassCastException before getDataModel is reached.
        hashMap.put(decryptBlock("", TextUtils.getCapsMode("", 0, 0)).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdClassResolver.extractDataModel((AdContainer) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Creative-type handler: delegates to toCreativeType with the first argument as a String.
        hashMap.put(decryptBlock("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdClassResolver.toCreativeType((String) list.get(0));
            }
        });
        int i = cursor + 17;
        scratch = i % 128;
        if (i % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return hashMap;
            } catch (Throwable th) {
                throw th;
            }
        }
        return hashMap;
    }

    /**
     * Returns PLACEMENT_TYPE_INLINE or PLACEMENT_TYPE_FULLSCREEN for the two recognized names and
     * null for anything else. A null str throws NullPointerException at hashCode. The raw Enum
     * return type lets handlers pass the constant on without naming its class.
     */
    private static Enum toPlacementType(String str) {
        int i = scratch + 107;
        cursor = i % 128;
        int i3 = i % 2;
        String str2 = str;
        char c;
        // The hash picks a candidate bucket, and equals against the decoded name confirms it.
        switch (str2.hashCode()) {
            case -1097819034:
                String intern = decryptBlock("", android.os.Process.myPid() >> 22).intern();
                if (!str2.equals(intern)) {
                    c = 65535;
                    break;
                } else {
                    c = 1;
                    break;
                }
            case 1554700484:
                String intern2 = decryptWithKeyA("", (ViewConfiguration.getScrollBarSize() >> 8) + 63647).intern();
                if (!str2.equals(intern2)) {
                    c = 65535;
                    break;
                } else {
                    c = 0;
                    int i2 = cursor + 99;
                    scratch = i2 % 128;
                    int i4 = i2 % 2;
                    break;
                }
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
            case 1:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
            default:
                return null;
        }
    }

    /**
     * Same hash-then-equals lookup as toPlacementType, over AdUnit.AdMarkupType; unrecognized
     * names give null.
     */
    private static Enum toMarkupType(String str) {
        char c;
        String str2 = str;
        String intern;
        switch (str2.hashCode()) {
            case 556003820:
                intern = decryptWithKeyA("", 62633 - Color.red(0)).intern();
                c = str2.equals(intern) ? (char) 0 : 65535;
                break;
            case 556062505: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                intern = decryptWithKeyA("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8362).intern();
                if (!str2.equals(intern)) {
                    c = 65535;
                    break;
                } else {
                    int i = scratch + 109;
                    cursor = i % 128;
                    c = i % 2 != 0 ? (char) 1 : (char) 0;
                    break;
                }
            }
            case 1382961856:
                // This name maps to the real constant AD_MARKUP_TYPE_UNKNOWN, which is distinct
                // from the null returned for names outside the table.
                intern = decryptWithKeyA("", 15013 - Color.alpha(0)).intern();
                if (!str2.equals(intern)) {
                    c = 65535;
                    break;
                } else {
                    int i = scratch + 115;
                    cursor = i % 128;
                    int i2 = i % 2;
                    c = 2;
                    break;
                }
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
            case 1:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
            case 2:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * Converts a name to an AdUnit.AdCreativeType constant with the same two-switch lookup; names
     * with no match return null.
     */
    private static Enum toCreativeType(String str) {
        char c;
        String intern;
        switch (str.hashCode()) {
            case -2102692847:
                intern = decryptWithKeyA("", (android.os.Process.myTid() >> 22) + 40577).intern();
                if (!str.equals(intern)) {
                    c = 65535;
                    break;
                } else {
                    int i = cursor + 71;
                    scratch = i % 128;
                    if (i % 2 != 0) {
                        c = 5;
                    } else {
                        c = 2;
                    }
                    break;
                }
            case -1357644918:
                intern = decryptWithKeyA("", 8922 - TextUtils.lastIndexOf("", '0', 0)).intern();
                if (str.equals(intern)) {
                    c = 1;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case 235669401:
                // This name maps to AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN, a real constant,
                // whereas unlisted names yield null.
                intern = decryptWithKeyA("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 25453).intern();
                if (!str.equals(intern)) {
                    c = 65535;
                    break;
                } else {
                    int i2 = scratch + 119;
                    cursor = i2 % 128;
                    int i3 = i2 % 2;
                    c = 0;
                    break;
                }
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
            case 1:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
            case 2:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            default:
                return null;
        }
    }

    /**
     * Returns the container's data model as is; a null adContainer throws NullPointerException.
     * The counter updates before and after the call do not affect the result.
     */
    private static Object extractDataModel(AdContainer adContainer) {
        int i = cursor + 19;
        scratch = i % 128;
        int i2 = i % 2;
        Object dataModel = adContainer.getDataModel();
        int i3 = cursor + 89;
        scratch = i3 % 128;
        int i4 = i3 % 2;
        return dataModel;
    }

    // Decodes an obfuscated string with a per-character XOR key.
    private static String decryptWithKeyA(String str, int i) {
        // A null str leaves charArray null, so charArray.length below throws NullPointerException
        // inside the lock.
        char[] charArray = str != null ? str.toCharArray() : null;
        // key and index are static fields of KeyedXorCipherState. Holding the lock stops
        // concurrent decodes from overwriting each other's loop state mid-string.
        synchronized (KeyedXorCipherState.lock) {
            KeyedXorCipherState.key = i;
            char[] cArr = new char[charArray.length];
            KeyedXorCipherState.index = 0;
            while (KeyedXorCipherState.index < charArray.length) {
                // Each output char is the input char XOR (index * key) XOR keyHigh, cut to 16
                // bits. With key 5, position 0 is XORed only with keyHigh's low bits, position 2
                // also with 10, and position 3 also with 15. Applying the same formula again
                // restores the input.
                cArr[KeyedXorCipherState.index] = (char) ((char) ((charArray[KeyedXorCipherState.index] ^ (KeyedXorCipherState.index * KeyedXorCipherState.key)) ^ keyHigh));
                KeyedXorCipherState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    // Decodes an obfuscated string whose first four characters seed the key.
    private static String decryptBlock(String str, int i) {
        // As in decryptWithKeyA, a null str gives a null charArray.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CryptoTable.lock) {
            // The table serves as both key and data: its first four chars form a repeating key and
            // are dropped from the result.
            char[] buildTable = CryptoTable.buildTable(keyLow, charArray, i);
            CryptoTable.counter = 4;
            while (CryptoTable.counter < buildTable.length) {
                CryptoTable.offset = CryptoTable.counter - 4;
                // At counter 5, offset is 1, so the char is XORed with buildTable[1] and the low
                // 16 bits of keyLow. At counter 8, offset is 4 and the key char is buildTable[0].
                // Indexes 0 to 3 are never rewritten, so every later position reads unchanged key
                // chars.
                buildTable[CryptoTable.counter] = (char) ((char) ((buildTable[CryptoTable.counter] ^ buildTable[CryptoTable.counter % 4]) ^ (((long) CryptoTable.offset) * keyLow)));
                CryptoTable.counter++;
            }
            // The decoded string is four chars shorter than the table.
            str = new String(buildTable, 4, buildTable.length - 4);
        }
        return str;
    }

    /**
     * Calls Spec's hashCode directly; computeToken uses it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
