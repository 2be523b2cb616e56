/*
 * Lets a caller that works only with string names reach the AdColony SDK. loadClassInternal turns
 * a requested name into one of the AdColony classes or the relay listener. getHandlers returns a
 * map from names to handlers, and each handler unpacks a positional argument list and calls one
 * AdColony getter or setter. computeToken reports the SDK version with a built-in fallback. The
 * names it compares or registers are produced at run time by the private string decoders rather
 * than written as literals. InterstitialListenerRelay wraps an app's interstitial listener so its
 * callbacks are reported to dispatch with an event name and their arguments, then forwarded to the
 * wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyCustomMessage;
import com.adcolony.sdk.AdColonyEventTracker;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter between the name-based Spec machinery and the AdColony SDK; SDK access goes through
 * static AdColony calls or through methods on the interstitial, reward and zone objects passed in
 * as handler arguments.
 */
public final class AdColonyBridge extends Spec {
    /**
     * Pair of counters that most methods step by fixed amounts and reduce modulo 128, so they stay
     * in 0 to 127; the parity of a freshly computed value picks between otherwise matching
     * branches, so the path a call takes depends on earlier calls.
     */
    private static int guardIndexA = 1;
    private static int guardIndexB;
    /**
     * Selects decryptString's char-array path, which is reached only when useByteTable is false;
     * nothing in this class assigns either flag after initialization.
     */
    private static boolean useCharTable = true;
    /**
     * Subtracted from every table lookup in decryptString before the value is narrowed to a char.
     */
    private static int keyOffset = 16;
    private static boolean useByteTable = true;
    /**
     * Lookup table read by decryptString; each output char there is an entry of this table minus
     * keyOffset.
     */
    private static char[] cipherTable = {};
    /**
     * These three fields are XORed into every output char of decryptText; because tmpLong is a
     * long, that XOR runs in long arithmetic and is then cut to 16 bits.
     */
    private static long tmpLong = 0L;
    private static int tmpIndex = 0;
    private static char cipherKey = '\uc0bf';

    /**
     * Takes the argument at position 0 and passes it, with the wanted class, to getArg inherited
     * from Spec; the reward-listener setter handler uses this instead of a plain cast.
     */
    static Object castArg(final List list, final Class clazz) {
        final int guard1 = guardIndexA + 93;
        guardIndexB = guard1 % 128;
        final int parity2 = guard1 % 2;
        final Object o = getArg(list, 0, clazz);
        final int guard3 = guardIndexA + 103;
        guardIndexB = guard3 % 128;
        final int parity4 = guard3 % 2;
        return o;
    }

    /**
     * Passes the bridge name straight to Spec; AdColonyBridge declares no instance fields of its
     * own.
     */
    public AdColonyBridge(final String s) {
        super(s);
    }

    /**
     * Resolves a requested name in two passes. The first switch narrows by hashCode and then
     * confirms with equals against a decoded name, so a different string that only shares the hash
     * falls to -1. The second switch maps the resulting index to a class, and -1 or any unmapped
     * index gives null. caseIndex starts at 5, and the -1525291860 case leaves it there on a
     * match, so that name resolves to AdColonyReward. Indexes 0 and 1 both resolve to
     * AdColonyInterstitialActivity.
     */
    @Override
    public final Class loadClassInternal(final String s) {
        final int hashCode = s.hashCode();
        int caseIndex = 5;
        // Any hash not listed goes to default, which sets -1 and so leads to a null result.
        switch (hashCode) {
            case -2101398755: {
                // The decoder arguments combine Android calls on zero or empty inputs with
                // constants, so each comparison target is decoded again on every call and not
                // cached; intern returns the pooled instance of the decoded text.
                if (!s.equals(decryptString(null, null, Color.alpha(0) + 127, "").intern())) {
                    caseIndex = -1;
                    break;
                }
                caseIndex = 3;
                break;
            }
            case -1776668871: {
                if (s.equals(decryptString(null, null, ImageFormat.getBitsPerPixel(0) + 128, "").intern())) {
                    final int guard3 = guardIndexA + 113;
                    guardIndexB = guard3 % 128;
                    caseIndex = 12;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -1526488704: {
                if (s.equals(decryptText("\0\0\0\0", (char) Color.green(0), "", -1 - ExpandableListView.getPackedPositionChild(0L), "").intern())) {
                    int guard4 = guardIndexB + 87;
                    guardIndexA = guard4 % 128;
                    caseIndex = guard4 % 2 == 0 ? 50 : 6;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -1525291860: {
                // A match here leaves caseIndex untouched, so it keeps its starting value of 5.
                if (s.equals(decryptText("\0\0\0\0", (char) (TextUtils.indexOf("", "") + 9202), "", -1 - MotionEvent.axisFromString(""), "").intern())) {
                    final int guard6 = guardIndexB + 23;
                    guardIndexA = guard6 % 128;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -1455871255: {
                if (s.equals(decryptText("\0\0\0\0", (char) View.MeasureSpec.makeMeasureSpec(0, 0), "", ViewConfiguration.getWindowTouchSlop() >> 8, "").intern())) {
                    final int guard6 = guardIndexA + 69;
                    guardIndexB = guard6 % 128;
                    caseIndex = 2;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -1072655317: {
                char key = (char) (4320 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (s.equals(decryptText("\0\0\0\0", key, "", fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1, "").intern())) {
                    int guard5 = guardIndexA + 75;
                    int next = guardIndexB = guard5 % 128;
                    caseIndex = 13;
                    int guard7 = next + 77;
                    guardIndexA = guard7 % 128;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -1005530530: {
                if (!s.equals(decryptText("\0\0\0\0", (char) (33275 - ExpandableListView.getPackedPositionGroup(0L)), "", TextUtils.lastIndexOf("", '0', 0, 0) - 1313815523, "").intern())) {
                    caseIndex = -1;
                    break;
                }
                int guard2 = guardIndexB + 71;
                guardIndexA = guard2 % 128;
                caseIndex = 8;
                break;
            }
            case -609160087: {
                if (!s.equals(decryptString(null, null, View.combineMeasuredStates(0, 0) + 127, "").intern())) {
                    caseIndex = -1;
                    break;
                }
                caseIndex = 4;
                break;
            }
            case -523281731: {
                caseIndex = s.equals(decryptText("\0\0\0\0", (char) (40809 - Gravity.getAbsoluteGravity(0, 0)), "", KeyEvent.normalizeMetaState(0), "").intern()) ? 7 : -1;
                break;
            }
            case 527257360: {
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (s.equals(decryptText("\0\0\0\0", (char) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 34212), "", -503531055 - TextUtils.indexOf("", '0'), "").intern())) {
                    final int guard3 = guardIndexA + 5;
                    guardIndexB = guard3 % 128;
                    caseIndex = 1;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case 769558808: {
                if (!s.equals(decryptString(null, null, 127 - TextUtils.getTrimmedLength(""), "").intern())) {
                    caseIndex = -1;
                    break;
                }
                caseIndex = 0;
                break;
            }
            case 1016435671: {
                char key = (char) Gravity.getAbsoluteGravity(0, 0);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (s.equals(decryptText("\0\0\0\0", key, "", -1 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1), "").intern())) {
                    caseIndex = 9;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case 1029487674: {
                if (s.equals(decryptString(null, null, (ViewConfiguration.getTouchSlop() >> 8) + 127, "").intern())) {
                    caseIndex = 10;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case 2075229947: {
                if (s.equals(decryptText("\0\0\0\0", (char) (ViewConfiguration.getEdgeSlop() >> 16), "", ViewConfiguration.getScrollBarFadeDuration() >> 16, "").intern())) {
                    int guard = guardIndexB + 15;
                    guardIndexA = guard % 128;
                    caseIndex = guard % 2 == 0 ? 102 : 11;
                    break;
                }
                caseIndex = -1;
                break;
            }
            default: {
                caseIndex = -1;
                break;
            }
        }
        // Maps the confirmed index to a class object. The AdColony types are named directly, so
        // they are resolved from the classpath and not looked up by name.
        switch (caseIndex) {
            case 0:
            case 1: {
                return AdColonyInterstitialActivity.class;
            }
            case 2: {
                return AdColonyInterstitial.class;
            }
            case 3: {
                return AdColony.class;
            }
            case 4: {
                return AdColonyZone.class;
            }
            case 5: {
                return AdColonyReward.class;
            }
            case 6: {
                return AdColonyRewardListener.class;
            }
            case 7: {
                return AdColonyInterstitialListener.class;
            }
            case 8: {
                return AdColonyAdOptions.class;
            }
            case 9: {
                return AdColonyUserMetadata.class;
            }
            case 10: {
                return AdColonyAppOptions.class;
            }
            case 11: {
                return AdColonyEventTracker.class;
            }
            case 12: {
                return AdColonyCustomMessage.class;
            }
            case 13: {
                // Index 13 returns the nested relay type, so the name-based caller can reach the
                // wrapper class as well as the SDK's own types.
                return InterstitialListenerRelay.class;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Returns the version string that AdColony reports. When that string is null or empty
     * (TextUtils.isEmpty treats both alike), a decoded built-in value is returned instead, so an
     * empty report is not passed on.
     */
    @Override
    public final String computeToken() {
        final int a = guardIndexB + 41;
        guardIndexA = a % 128;
        String sdkVersion;
        if (a % 2 != 0) {
            sdkVersion = AdColony.getSDKVersion();
            if (!TextUtils.isEmpty(sdkVersion)) {
                final int a2 = guardIndexA + 25;
                guardIndexB = a2 % 128;
                return sdkVersion;
            }
        } else {
            sdkVersion = AdColony.getSDKVersion();
            final boolean empty = TextUtils.isEmpty(sdkVersion);
            final int length = ((Object[]) null).length;
            if (!empty) {
                final int a2 = guardIndexA + 25;
                guardIndexB = a2 % 128;
                return sdkVersion;
            }
        }
        // No version reported by the SDK: fall back to the built-in default.
        final int a3 = guardIndexB + 1;
        guardIndexA = a3 % 128;
        // The decoder offset here depends on the parity of the counter just computed, so the
        // fallback is decoded with one of two offsets.
        return decryptString(null, null, a3 % 2 == 0 ? 15 << Color.red(1) : Color.red(0) + 127, "").intern();
    }

    /**
     * Builds a new map on each call, so callers never share one map instance. Each key is decoded
     * at run time. Each handler reads its arguments from the list by position and casts them to
     * the AdColony type it needs, so a short list or an argument of the wrong type fails inside
     * handle with the usual List.get or ClassCastException error. Setter handlers return null
     * because the underlying calls are void. If two keys decoded to the same text, the later put
     * would replace the earlier handler.
     */
    @Override
    final Map<String, Handler2> getHandlers() {
        final Map<String, Handler2> hashMap = new HashMap<>();
        hashMap.put(decryptString(null, null, View.MeasureSpec.getSize(0) + 127, "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Reads back the listener currently attached to the interstitial at position 0.
                return getListener((AdColonyInterstitial) list.get(0));
            }
        });
        hashMap.put(decryptString(null, null, 127 - TextUtils.indexOf("", ""), "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Wraps the listener at position 0 in a relay bound to this bridge and to the
                // CallContext of this very call, so later SDK callbacks on that relay are reported
                // with that context.
                return wrapListener((AdColonyInterstitialListener) list.get(0), callContext);
            }
        });
        hashMap.put(decryptString(null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Position 0 holds the interstitial and position 1 holds the listener to attach to
                // it.
                setListener((AdColonyInterstitial) list.get(0), (AdColonyInterstitialListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decryptText("\0\0\0\0", (char) (58254 - Color.alpha(0)), "", TextUtils.getOffsetBefore("", 0) - 1741190482, "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Position 0 is the interstitial whose zone id is returned.
                return getZoneId((AdColonyInterstitial) list.get(0));
            }
        });
        hashMap.put(decryptString(null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Position 0 is a zone id string; the result is an ISAdQualityAdType value as an
                // int, boxed on return.
                return getAdType((String) list.get(0));
            }
        });
        hashMap.put(decryptText("\0\0\0\0", (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 58757), "", KeyEvent.normalizeMetaState(0) + 2104602414, "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Takes no arguments and returns the reward listener held by the static AdColony
                // API.
                return getRewardListener();
            }
        });
        hashMap.put(decryptString(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Unlike the other handlers, this one goes through castArg, so the argument at
                // position 0 is obtained through Spec.getArg with the expected class and not by a
                // plain cast.
                setRewardListener((AdColonyRewardListener) castArg(list, AdColonyRewardListener.class));
                return null;
            }
        });
        hashMap.put(decryptString(null, null, Color.rgb(0, 0, 0) + 16777343, "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Takes no arguments and returns one option value from the AdColony app options as
                // an untyped Object.
                return getAppOption();
            }
        });
        hashMap.put(decryptString(null, null, AndroidCharacter.getMirror('0') + 79, "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // The reward object at position 0 supplies the amount, which is boxed to Integer
                // by the Object return type.
                return getRewardAmount((AdColonyReward) list.get(0));
            }
        });
        hashMap.put(decryptText("\0\0\0\0", (char) (View.resolveSize(0, 0) + 25194), "", -131448806 - View.MeasureSpec.getSize(0), "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Position 0 is the reward object whose name is returned.
                return getRewardName((AdColonyReward) list.get(0));
            }
        });
        hashMap.put(decryptString(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Position 0 is the reward object whose zone id is returned.
                return getRewardZoneId((AdColonyReward) list.get(0));
            }
        });
        hashMap.put(decryptString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Returns the reward's success flag boxed as a Boolean.
                return isRewardSuccess((AdColonyReward) list.get(0));
            }
        });
        hashMap.put(decryptString(null, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> list, final CallContext callContext) {
                // Returns the raw SDK version string with no fallback, unlike computeToken, so an
                // empty report comes back unchanged.
                return fetchSdkVersion();
            }
        });
        final int a3 = guardIndexA + 27;
        guardIndexB = a3 % 128;
        return hashMap;
    }

    /**
     * Reads the reward listener from the static AdColony API; nothing here caches it, so each call
     * sees the current value.
     */
    private static AdColonyRewardListener getRewardListener() {
        final int a = guardIndexA + 107;
        guardIndexB = a % 128;
        final AdColonyRewardListener adColonyRewardListener = AdColony.getRewardListener();
        final int a2 = guardIndexB + 59;
        guardIndexA = a2 % 128;
        if (a2 % 2 != 0) {
            return adColonyRewardListener;
        }
        final int length = ((Object[]) null).length;
        return adColonyRewardListener;
    }

    /**
     * Replaces the reward listener on the static AdColony API with the value the handler got from
     * castArg.
     */
    private static void setRewardListener(final AdColonyRewardListener adColonyRewardListener) {
        final int a = guardIndexA + 27;
        guardIndexB = a % 128;
        AdColony.setRewardListener(adColonyRewardListener);
        final int a2 = guardIndexA + 35;
        guardIndexB = a2 % 128;
        if (a2 % 2 == 0) {
            return;
        }
        final int length = ((Object[]) null).length;
    }

    /**
     * Reads the listener attached to the given interstitial.
     */
    private static AdColonyInterstitialListener getListener(final AdColonyInterstitial adColonyInterstitial) {
        final int a = guardIndexB + 119;
        guardIndexA = a % 128;
        final boolean b = a % 2 == 0;
        final AdColonyInterstitialListener listener = adColonyInterstitial.getListener();
        if (b) {
            ((AdColonyBridge) null).hashCode();
        }
        return listener;
    }

    /**
     * Builds a new relay on every call. Wrapping a listener that is itself a relay nests them, and
     * each layer then reports every event to dispatch.
     */
    private InterstitialListenerRelay wrapListener(final AdColonyInterstitialListener adColonyInterstitialListener, final CallContext callContext) {
        final InterstitialListenerRelay interstitialListenerRelay = new InterstitialListenerRelay(adColonyInterstitialListener, callContext);
        final int a = guardIndexB + 123;
        guardIndexA = a % 128;
        if (a % 2 != 0) {
            return interstitialListenerRelay;
        }
        final int length = ((Object[]) null).length;
        return interstitialListenerRelay;
    }

    /**
     * Attaches the given listener to the interstitial, replacing whatever was there.
     */
    private static void setListener(final AdColonyInterstitial adColonyInterstitial, final AdColonyInterstitialListener adColonyInterstitialListener) {
        final int a = guardIndexA + 97;
        guardIndexB = a % 128;
        final boolean b = a % 2 != 0;
        adColonyInterstitial.setListener(adColonyInterstitialListener);
        if (b) {
            final int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the zone id recorded on the interstitial.
     */
    private static String getZoneId(final AdColonyInterstitial adColonyInterstitial) {
        final int a = guardIndexA + 49;
        guardIndexB = a % 128;
        final String zoneID = adColonyInterstitial.getZoneID();
        final int a2 = guardIndexA + 89;
        guardIndexB = a2 % 128;
        return zoneID;
    }

    /**
     * Maps a zone id to the ad-quality type. AdColony.getZone looks up the zone and isRewarded
     * decides: a rewarded zone gives REWARDED_VIDEO's value, and any other zone gives
     * INTERSTITIAL's value.
     */
    private static int getAdType(final String s) {
        final int a = guardIndexB + 95;
        guardIndexA = a % 128;
        final boolean b = a % 2 == 0;
        final boolean rewarded = AdColony.getZone(s).isRewarded();
        if (b) {
            final int length = ((Object[]) null).length;
            if (!rewarded) {
                return ISAdQualityAdType.INTERSTITIAL.getValue();
            }
        } else if (!rewarded) {
            return ISAdQualityAdType.INTERSTITIAL.getValue();
        }
        final int a2 = guardIndexB + 67;
        guardIndexA = a2 % 128;
        final int value = ISAdQualityAdType.REWARDED_VIDEO.getValue();
        final int a3 = guardIndexA + 87;
        guardIndexB = a3 % 128;
        if (a3 % 2 != 0) {
            ((AdColonyBridge) null).hashCode();
            return value;
        }
        return value;
    }

    /**
     * Looks up one option in the AdColony app options by a key decoded here; the two branches
     * build the decoder's key char and offset from different expressions, chosen by counter
     * parity.
     */
    private static Object getAppOption() {
        final int a = guardIndexB + 59;
        guardIndexA = a % 128;
        final AdColonyAppOptions appOptions;
        final String s;
        if (a % 2 == 0) {
            appOptions = AdColony.getAppOptions();
            s = decryptText("\0\0\0\0", (char) (23645 >>> View.resolveSize(1, 0)), "", -1 >>> TextUtils.indexOf("", '5', 1, 0), "");
        } else {
            appOptions = AdColony.getAppOptions();
            s = decryptText("\0\0\0\0", (char) (View.resolveSize(0, 0) + 25148), "", -1 - TextUtils.indexOf("", '0', 0, 0), "");
        }
        // intern is applied to the decoded key before the lookup, so the key passed is the pooled
        // instance of that text.
        return appOptions.getOption(s.intern());
    }

    /**
     * Reads the amount from the reward object the SDK handed out.
     */
    private static int getRewardAmount(final AdColonyReward adColonyReward) {
        final int a = guardIndexA + 45;
        guardIndexB = a % 128;
        final int rewardAmount = adColonyReward.getRewardAmount();
        final int a2 = guardIndexA + 1;
        guardIndexB = a2 % 128;
        if (a2 % 2 == 0) {
            return rewardAmount;
        }
        ((AdColonyBridge) null).hashCode();
        return rewardAmount;
    }

    /**
     * Reads the reward name from the reward object.
     */
    private static String getRewardName(final AdColonyReward adColonyReward) {
        final int a = guardIndexB + 53;
        guardIndexA = a % 128;
        final boolean b = a % 2 == 0;
        final String rewardName = adColonyReward.getRewardName();
        if (b) {
            final int a2 = 75 / 0;
        }
        return rewardName;
    }

    /**
     * Reads the zone id stored on the reward object, which can be compared with an interstitial's
     * zone id.
     */
    private static String getRewardZoneId(final AdColonyReward adColonyReward) {
        final int a = guardIndexB + 7;
        guardIndexA = a % 128;
        final boolean b = a % 2 == 0;
        final String zoneID = adColonyReward.getZoneID();
        if (b) {
            ((AdColonyBridge) null).hashCode();
        }
        return zoneID;
    }

    /**
     * Reads the reward's success flag.
     */
    private static boolean isRewardSuccess(final AdColonyReward adColonyReward) {
        final int a = guardIndexB + 51;
        guardIndexA = a % 128;
        final boolean success = adColonyReward.success();
        final int a2 = guardIndexA + 73;
        guardIndexB = a2 % 128;
        return success;
    }

    /**
     * Returns the SDK version as AdColony reports it, possibly empty, for the handler that asks
     * for it directly.
     */
    private static String fetchSdkVersion() {
        final int a = guardIndexB + 103;
        guardIndexA = a % 128;
        String s;
        if (a % 2 != 0) {
            s = AdColony.getSDKVersion();
        } else {
            s = AdColony.getSDKVersion();
            final int n = 10 / 0;
        }
        return s;
    }

    // Decodes a string through the substitution table, reading it back to front.
    private static String decryptString(final String s, final int[] array, final int n, final String s2) {
        // The lock is needed because the loop index and length are shared static fields of
        // ReversedTableState, and two threads decoding at once would move each other's index. With
        // useByteTable true, the bytes of s2 are the input and s and array are not read. Output
        // char i is cipherTable[bytes[len-1-i] + n] minus keyOffset, so for a three-byte input,
        // char 0 comes from byte 2. Any Throwable leaves through rethrow unwrapped.
        try {
            // getBytes with a charset name declares the checked UnsupportedEncodingException,
            // which is why the whole body sits inside the try.
            final byte[] array2 = s2 != null ? s2.getBytes("") : null;
            final char[] array3 = s != null ? s.toCharArray() : null;
            final String result;
            synchronized (ReversedTableState.lock) {
                final char[] cipherTable = AdColonyBridge.cipherTable;
                final int keyOffset = AdColonyBridge.keyOffset;
                if (useByteTable) {
                    final char[] copy = new char[ReversedTableState.length = array2.length];
                    ReversedTableState.index = 0;
                    while (ReversedTableState.index < ReversedTableState.length) {
                        // A byte holds -128 to 127 and n is added before the lookup, so with n of
                        // 127 a byte of -5 reads table index 122.
                        copy[ReversedTableState.index] = (char) (cipherTable[array2[ReversedTableState.length - 1 - ReversedTableState.index] + n] - keyOffset);
                        ++ReversedTableState.index;
                    }
                    return new String(copy);
                }
                // The char and int-array paths subtract n from each source value before the
                // lookup, where the byte path adds it.
                if (useCharTable) {
                    final char[] copy = new char[ReversedTableState.length = array3.length];
                    ReversedTableState.index = 0;
                    while (ReversedTableState.index < ReversedTableState.length) {
                        copy[ReversedTableState.index] = (char) (cipherTable[array3[ReversedTableState.length - 1 - ReversedTableState.index] - n] - keyOffset);
                        ++ReversedTableState.index;
                    }
                    return new String(copy);
                }
                final char[] copy = new char[ReversedTableState.length = array.length];
                ReversedTableState.index = 0;
                while (ReversedTableState.index < ReversedTableState.length) {
                    copy[ReversedTableState.index] = (char) (cipherTable[array[ReversedTableState.length - 1 - ReversedTableState.index] - n] - keyOffset);
                    ++ReversedTableState.index;
                }
                result = new String(copy);
            }
            return result;
        } catch (Throwable t) {
            // rethrow never returns normally; the throw only lets the method end without a return
            // statement.
            throw rethrow(t);
        }
    }

    // Decodes a string with a rolling four-char state mixed into each character.
    private static String decryptText(final String s, final char c, final String s2, final int n, final String s3) {
        // The output has exactly as many chars as s2, and both four-slot state arrays are indexed
        // only at slots 0 to 3.
        final char[] array = s3 != null ? s3.toCharArray() : null;
        final char[] array2 = s2 != null ? s2.toCharArray() : null;
        final char[] array3 = s != null ? s.toCharArray() : null;
        final String result;
        // Holds CipherState.lock because the loop index and the temporary value are shared static
        // fields.
        synchronized (CipherState.lock) {
            // The state arrays are copies, so updating them inside the loop leaves the arrays
            // built from the arguments untouched.
            final char[] array4 = array.clone();
            final char[] seed = array3.clone();
            // The key char c is folded into slot 0 of the first state, and n into slot 2 of the
            // seed, before any output is produced, so changing either one changes every following
            // char.
            array4[0] = (char) (c ^ array4[0]);
            seed[2] += (char) n;
            final int length = array2.length;
            final char[] copy = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // For index i, the step reads seed slot (i+2)%4 and writes slot (i+3)%4 of both
                // arrays. At i=0 it reads slot 2 and writes slot 3; at i=1 it reads slot 3 and
                // writes slot 0, so each step's output feeds the next.
                final int a = (CipherState.index + 2) % 4;
                final int a2 = (CipherState.index + 3) % 4;
                // The new state value is state[i%4] times 32718 plus seed[(i+2)%4], taken modulo
                // 65535, and it is held in the shared temp until the slot is free to overwrite.
                CipherState.temp = (char) ((array4[CipherState.index % 4] * 32718 + seed[a]) % 65535);
                // Stores in the seed a quotient by 65535 built from the old value of state slot
                // (i+3)%4, so it must run before the next line overwrites that slot.
                seed[a2] = (char) ((array4[a2] * 32718 + seed[a]) / 65535);
                array4[a2] = CipherState.temp;
                // The fresh state value is XORed with the input char and the three static key
                // fields; the cast keeps only the low 16 bits of the long result.
                copy[CipherState.index] = (char) (int) (array4[a2] ^ array2[CipherState.index] ^ tmpLong ^ tmpIndex ^ cipherKey);
                ++CipherState.index;
            }
            result = new String(copy);
        }
        return result;
    }

    /**
     * Throws any Throwable without wrapping it. The cast to the type parameter is unchecked and
     * erased, so a checked exception passes through without being declared. The RuntimeException
     * return type exists only so callers can write throw rethrow(t), because the method never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Listener handed to AdColony in place of the app's own listener. Its callbacks report the
     * event to the enclosing bridge's dispatch, with the relay itself, the stored CallContext and
     * an event name. They then pass the same arguments to the wrapped listener if one is set.
     * Reporting comes first, so the bridge sees an event even when the wrapped listener is null or
     * throws.
     */
    class InterstitialListenerRelay extends AdColonyInterstitialListener implements BridgeObject
    {
        /**
         * Static counters shared by every relay instance and stepped modulo 128, like the bridge's
         * own counters.
         */
        private static int phase;
        private static int guardIndex = 1;
        /**
         * Also subtracted from every char in decodeFlagged, so changing it alters every event name
         * produced there.
         */
        private static int guardCount = 56;
        /**
         * XORed into every char by decryptName, but only its low 16 bits reach the output.
         */
        private static long mixKey = 9064193154196605194L;
        /**
         * The enclosing bridge, kept in a field so the callbacks call dispatch on it directly.
         */
        private AdColonyBridge outer;
        /**
         * May be null; each callback checks it before forwarding.
         */
        private AdColonyInterstitialListener delegate;
        /**
         * Captured when the relay is created and passed unchanged to every dispatch.
         */
        private CallContext context;

        /**
         * Gives name-based callers the wrapped listener back, so they can recover the original
         * without keeping a separate reference.
         */
        @Override
        public final Object unwrap() {
            final int a = guardIndex + 99;
            phase = a % 128;
            final AdColonyInterstitialListener delegate = this.getDelegate();
            final int a3 = phase + 121;
            guardIndex = a3 % 128;
            if (a3 % 2 != 0) {
                return delegate;
            }
            final int length = ((Object[]) null).length;
            return delegate;
        }

        /**
         * Stores the listener to forward to and the context to report with; neither value is
         * checked for null here.
         */
        InterstitialListenerRelay(final AdColonyInterstitialListener adColonyInterstitialListener, final CallContext callContext) {
            super();
            this.outer = AdColonyBridge.this;
            this.delegate = adColonyInterstitialListener;
            this.context = callContext;
        }

        /**
         * Accessor for the delegate field, used by unwrap.
         */
        private AdColonyInterstitialListener getDelegate() {
            int a = guardIndex;
            final int a2 = a + 61;
            phase = a2 % 128;
            final AdColonyInterstitialListener delegate;
            if (a2 % 2 != 0) {
                delegate = this.delegate;
                final int n2 = 47 / 0;
            } else {
                delegate = this.delegate;
            }
            a += 101;
            phase = a % 128;
            return delegate;
        }

        /**
         * Reports the filled interstitial, then hands it to the wrapped listener; the event name
         * is decoded again on each callback.
         */
        @Override
        public void onRequestFilled(final AdColonyInterstitial obj) {
            final int a = phase + 35;
            guardIndex = a % 128;
            final AdColonyBridge outer = this.outer;
            final CallContext callContext = this.context;
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            // The decoder key adds the sign of the scroll friction, computed as -1, 0 or 1, to a
            // constant.
            outer.dispatch(this, callContext, decryptName("", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 6328).intern(), obj);
            final AdColonyInterstitialListener adColonyInterstitialListener = this.delegate;
            if (adColonyInterstitialListener != null) {
                final int a6 = guardIndex + 103;
                phase = a6 % 128;
                final boolean trap = a6 % 2 == 0;
                adColonyInterstitialListener.onRequestFilled(obj);
                if (trap) {
                    final int a8 = 26 / 0;
                }
                final int a9 = guardIndex + 21;
                phase = a9 % 128;
            }
        }

        /**
         * Reports the zone object it receives instead of an interstitial, then forwards the same
         * zone.
         */
        @Override
        public void onRequestNotFilled(final AdColonyZone obj) {
            final int a = guardIndex + 97;
            phase = a % 128;
            this.outer.dispatch(this, this.context, decryptName("", 3607 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), obj);
            final AdColonyInterstitialListener adColonyInterstitialListener = this.delegate;
            if (adColonyInterstitialListener != null) {
                final int a3 = phase + 5;
                guardIndex = a3 % 128;
                adColonyInterstitialListener.onRequestNotFilled(obj);
            }
        }

        /**
         * The event name here comes from decodeFlagged with reversal on; the length argument fixes
         * how many chars of the source are read.
         */
        @Override
        public void onOpened(final AdColonyInterstitial obj) {
            final int a = guardIndex + 27;
            phase = a % 128;
            final AdColonyBridge outer = this.outer;
            final CallContext callContext = this.context;
            final int length = KeyEvent.getDeadChar(0, 0) + 37;
            final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            outer.dispatch(this, callContext, decodeFlagged(true, length, "",
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 158).intern(), obj);
            final AdColonyInterstitialListener adColonyInterstitialListener = this.delegate;
            if (adColonyInterstitialListener != null) {
                final int a6 = guardIndex + 81;
                phase = a6 % 128;
                final boolean trap = a6 % 2 != 0;
                adColonyInterstitialListener.onOpened(obj);
                if (trap) {
                    ((InterstitialListenerRelay) null).hashCode();
                }
            }
        }

        /**
         * When no listener is wrapped, the method returns right after reporting; otherwise the
         * close is forwarded once, after the branch.
         */
        @Override
        public void onClosed(final AdColonyInterstitial adColonyInterstitial) {
            final int a = phase + 11;
            guardIndex = a % 128;
            if (a % 2 == 0) {
                final AdColonyBridge outer = this.outer;
                final CallContext callContext = this.context;
                final String name = decryptName("", 13504 - (ViewConfiguration.getEdgeSlop() >> 5)).intern();
                final Object[] args = new Object[0];
                args[1] = adColonyInterstitial;
                outer.dispatch(this, callContext, name, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.dispatch(this, this.context, decryptName("", (ViewConfiguration.getEdgeSlop() >> 16) + 22129).intern(), adColonyInterstitial);
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onClosed(adColonyInterstitial);
            final int a2 = guardIndex + 35;
            phase = a2 % 128;
        }

        /**
         * Reports the interstitial, product id and engagement type together; the int is boxed with
         * Integer.valueOf so it travels as an object alongside the other two.
         */
        @Override
        public void onIAPEvent(final AdColonyInterstitial obj, final String productId, final int engagementType) {
            final int a = phase + 119;
            guardIndex = a % 128;
            final AdColonyBridge outer = this.outer;
            final CallContext callContext = this.context;
            final int length = TextUtils.lastIndexOf("", '0') + 40;
            outer.dispatch(this, callContext, decodeFlagged(false, length, "", 25 - View.MeasureSpec.getMode(0), Color.rgb(0, 0, 0) + 16777372).intern(), obj, productId,
                    Integer.valueOf(engagementType));
            final AdColonyInterstitialListener adColonyInterstitialListener = this.delegate;
            if (adColonyInterstitialListener != null) {
                final int a4 = phase + 27;
                guardIndex = a4 % 128;
                final boolean trap = a4 % 2 == 0;
                adColonyInterstitialListener.onIAPEvent(obj, productId, engagementType);
                if (trap) {
                    ((InterstitialListenerRelay) null).hashCode();
                }
            }
        }

        /**
         * The labelled block lets either reporting branch jump past the forward when no listener
         * is wrapped, while still reaching the counter step after it.
         */
        @Override
        public void onExpiring(final AdColonyInterstitial adColonyInterstitial) {
            final int a = phase + 23;
            guardIndex = a % 128;
            notifyDelegate: {
                if (a % 2 == 0) {
                    final AdColonyBridge outer = this.outer;
                    final CallContext callContext = this.context;
                    final String name = decryptName("", 56131 >> Color.argb(0, 0, 1, 1)).intern();
                    final Object[] args = new Object[1];
                    args[1] = adColonyInterstitial;
                    outer.dispatch(this, callContext, name, args);
                    if (this.delegate == null) {
                        break notifyDelegate;
                    }
                } else {
                    this.outer.dispatch(this, this.context, decryptName("", Color.argb(0, 0, 0, 0) + 56131).intern(), adColonyInterstitial);
                    if (this.delegate == null) {
                        break notifyDelegate;
                    }
                }
                final int a2 = guardIndex + 1;
                phase = a2 % 128;
                if (a2 % 2 != 0) {
                    this.delegate.onExpiring(adColonyInterstitial);
                    final int length = ((Object[]) null).length;
                } else {
                    this.delegate.onExpiring(adColonyInterstitial);
                }
            }
            final int a3 = guardIndex + 21;
            phase = a3 % 128;
            if (a3 % 2 != 0) {
                final int a4 = 16 / 0;
            }
        }

        /**
         * Reports the event and forwards it to the wrapped listener if one is set, then steps the
         * counters.
         */
        @Override
        public void onLeftApplication(final AdColonyInterstitial obj) {
            final int a = phase + 97;
            guardIndex = a % 128;
            this.outer.dispatch(this, this.context, decryptName("", (android.os.Process.myTid() >> 22) + 51713).intern(), obj);
            final AdColonyInterstitialListener delegate = this.delegate;
            if (delegate != null) {
                final int a3 = phase + 43;
                guardIndex = a3 % 128;
                final boolean trap = a3 % 2 == 0;
                delegate.onLeftApplication(obj);
                if (trap) {
                    final int a4 = 29 / 0;
                }
            }
            final int a6 = guardIndex + 39;
            phase = a6 % 128;
        }

        /**
         * Reports the click, forwards it, and then steps the counters once more after forwarding.
         */
        @Override
        public void onClicked(final AdColonyInterstitial obj) {
            final int a = phase + 125;
            guardIndex = a % 128;
            this.outer.dispatch(this, this.context, decodeFlagged(false, TextUtils.indexOf("", "", 0, 0) + 38, "", 34 - TextUtils.getOffsetBefore("", 0), TextUtils.lastIndexOf("", '0', 0) + 158).intern(), obj);
            final AdColonyInterstitialListener adColonyInterstitialListener = this.delegate;
            if (adColonyInterstitialListener != null) {
                final int a5 = phase + 61;
                guardIndex = a5 % 128;
                final boolean trap = a5 % 2 == 0;
                adColonyInterstitialListener.onClicked(obj);
                if (trap) {
                    ((InterstitialListenerRelay) null).hashCode();
                }
            }
            final int a8 = phase + 5;
            guardIndex = a8 % 128;
            if (a8 % 2 != 0) {
                return;
            }
            final int a9 = 94 / 0;
        }

        /**
         * As in onClosed, a missing delegate ends the call right after reporting; otherwise the
         * forward happens in whichever branch the counter parity picks.
         */
        @Override
        public void onAudioStopped(final AdColonyInterstitial adColonyInterstitial) {
            final int a = guardIndex + 65;
            phase = a % 128;
            if (a % 2 != 0) {
                final AdColonyBridge outer = this.outer;
                final CallContext callContext = this.context;
                final String name = decryptName("", 26041 << TextUtils.indexOf("", '/')).intern();
                final Object[] args = new Object[0];
                args[0] = adColonyInterstitial;
                outer.dispatch(this, callContext, name, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.dispatch(this, this.context, decryptName("", TextUtils.indexOf("", '0') + 18788).intern(), adColonyInterstitial);
                if (this.delegate == null) {
                    return;
                }
            }
            final int a3 = guardIndex + 121;
            phase = a3 % 128;
            if (a3 % 2 == 0) {
                this.delegate.onAudioStopped(adColonyInterstitial);
            } else {
                this.delegate.onAudioStopped(adColonyInterstitial);
                ((InterstitialListenerRelay) null).hashCode();
            }
        }

        /**
         * Unlike the other callbacks, this one reports without stepping a counter first.
         */
        @Override
        public void onAudioStarted(final AdColonyInterstitial obj) {
            this.outer.dispatch(this, this.context, decryptName("", ExpandableListView.getPackedPositionType(0L) + 64513).intern(), obj);
            final AdColonyInterstitialListener adColonyInterstitialListener = this.delegate;
            if (adColonyInterstitialListener != null) {
                final int a2 = guardIndex + 87;
                phase = a2 % 128;
                adColonyInterstitialListener.onAudioStarted(obj);
                final int a4 = guardIndex + 3;
                phase = a4 % 128;
            }
            final int a = guardIndex + 59;
            phase = a % 128;
        }

        // Decodes a string by XOR-ing each char with its index times the key and the mix key.
        private static String decryptName(final String s, final int key) {
            // Output char i is s[i] XOR (i times key) XOR mixKey, cut to 16 bits. Multiplication
            // binds tighter than XOR, so i times key is formed first. At i=0 the product is zero,
            // and only mixKey's low 16 bits change the char. The key and index are shared static
            // fields, which is why the lock is held.
            final char[] array = s != null ? s.toCharArray() : null;
            final String result;
            synchronized (KeyedXorCipherState.lock) {
                KeyedXorCipherState.key = key;
                final char[] array2 = new char[array.length];
                KeyedXorCipherState.index = 0;
                while (KeyedXorCipherState.index < array.length) {
                    array2[KeyedXorCipherState.index] = (char) (int) (array[KeyedXorCipherState.index] ^ KeyedXorCipherState.index * KeyedXorCipherState.key ^ mixKey);
                    ++KeyedXorCipherState.index;
                }
                result = new String(array2);
            }
            return result;
        }

        // Shifts each char, rotates the result left by the given amount and optionally reverses it.
        private static String decodeFlagged(final boolean b, final int n, final String s, final int a, final int n2) {
            // Reads the first n chars of s, so s must hold at least n chars; n is also the output
            // length.
            final char[] array = s != null ? s.toCharArray() : null;
            char[] array2;
            final String result;
            synchronized (DecodeState.lock) {
                array2 = new char[n];
                DecodeState.index = 0;
                while (DecodeState.index < n) {
                    DecodeState.temp = array[DecodeState.index];
                    // Each char is raised by n2 and then lowered by guardCount, wrapping modulo
                    // 65536 because the result is stored as a char.
                    array2[DecodeState.index] = (char) (DecodeState.temp + n2);
                    array2[DecodeState.index] -= guardCount;
                    ++DecodeState.index;
                }
                // A positive a rotates the chars left by a places, which needs a no larger than n.
                // With n=5, a=2 and ABCDE, the first copy moves AB to the end and the second moves
                // CDE to the front, giving CDEAB.
                if (a > 0) {
                    DecodeState.shift = a;
                    final char[] array5 = new char[n];
                    System.arraycopy(array2, 0, array5, 0, n);
                    System.arraycopy(array5, 0, array2, n - DecodeState.shift, DecodeState.shift);
                    System.arraycopy(array5, DecodeState.shift, array2, 0, n - DecodeState.shift);
                }
                // Reversal runs after the rotation, so CDEAB from the example above becomes BAEDC.
                if (b) {
                    final char[] array5 = new char[n];
                    DecodeState.index = 0;
                    while (DecodeState.index < n) {
                        array5[DecodeState.index] = array2[n - DecodeState.index - 1];
                        ++DecodeState.index;
                    }
                    array2 = array5;
                }
                result = new String(array2);
            }
            return result;
        }
    }
}
