/*
 * Lets a script layer reach a fixed set of com.facebook.ads classes and calls through the
 * ScriptBridge base. loadClassInternal turns a class-name string into one of those classes, and
 * getHandlers returns a table from command names to handlers; each handler casts its argument list
 * and calls a static invoke method, which forwards to a private helper that makes one library
 * call. wrapViewMap builds a ViewReferenceMap, a view-to-reference map whose put first passes each
 * new entry to the bridge's dispatch together with the caller's CallContext and then stores it.
 * Class and command names are built at call time by decodeString and decryptXor, which use static
 * tables and lock-guarded scratch state. computeToken returns the library's version string, or
 * null when it cannot be read.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Final bridge; the name given to the constructor goes to ScriptBridge unchanged, and all per-call
 * state lives in static fields shared by every instance.
 */
public final class FacebookAdsBridge extends ScriptBridge {
    // Counter pair driving the control-flow branches below
    private static int flowState;
    /**
     * flowStep starts at 1 and flowState at 0, and every update takes the value modulo 128, so
     * both stay in 0..127. They are plain statics read and written without a lock, so their values
     * depend on the order of earlier calls from all threads.
     */
    private static int flowStep = 1;
    // Settings and table for the character-table string decoder
    private static boolean useByteInput = true;
    /**
     * Consulted only when useByteInput is false; the codes array is used only when both flags are
     * false.
     */
    private static boolean useCharInput = true;
    /**
     * Subtracted from every table entry after lookup, so each output char is table[index] minus
     * this value.
     */
    private static int charOffset = 42;
    /**
     * decodeString indexes into this array, so it must hold an entry for every byte-plus-offset
     * (or char-minus-offset) index a caller produces.
     */
    private static char[] charTable = {};
    // Key for the XOR string decoder
    private static long xorKey = 7402122419101780645L;

    /**
     * Steps the counters around setViewListener; there is no result, so its handler returns null.
     */
    static void invokeSetViewListener(AdView view, AdListener listener) {
        int step = flowStep + 59;
        flowState = step % 128;
        int parity = step % 2;
        setViewListener(view, listener);
        int nextStep = flowState + 103;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns the key built by buildUptimeKey; the counter steps around the call do not alter the
     * returned string.
     */
    static String invokeBuildUptimeKey() {
        int step = flowState + 75;
        flowStep = step % 128;
        int parity = step % 2;
        String key = buildUptimeKey();
        int nextStep = flowState + 75;
        flowStep = nextStep % 128;
        if ((nextStep % 2 == 0 ? 71 : 67) != 67) {
            try {
                int crash = 11 / 0;
                return key;
            } catch (Throwable e) {
                throw e;
            }
        }
        return key;
    }

    /**
     * Static entry used by the handler table; forwards both arguments to setInterstitialListener
     * without checks.
     */
    static void invokeSetInterstitialListener(InterstitialAd ad, InterstitialAdListener listener) {
        int step = flowStep + 79;
        flowState = step % 128;
        int parity = step % 2;
        setInterstitialListener(ad, listener);
        int nextStep = flowStep + 69;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Forwards to buildGravityKey and returns its string.
     */
    static String invokeBuildGravityKey() {
        int step = flowStep + 117;
        flowState = step % 128;
        int parity = step % 2;
        String key = buildGravityKey();
        int nextStep = flowState + 107;
        flowStep = nextStep % 128;
        if ((nextStep % 2 == 0 ? 93 : 2) != 93) {
            return key;
        }
        try {
            int length = ((Object[]) null).length;
            return key;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Forwards to getAdPlacementId, so the Ad argument must be non-null or the call inside throws
     * NullPointerException.
     */
    static String invokeGetAdPlacementId(Ad ad) {
        int step = flowState + 67;
        flowStep = step % 128;
        int parity = step % 2;
        String placementId = getAdPlacementId(ad);
        int nextStep = flowState + 71;
        flowStep = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((FacebookAdsBridge) null).superHashCode();
                return placementId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return placementId;
    }

    /**
     * Reads the placement id of an AdView through getPlacementId.
     */
    static String invokeGetPlacementId(AdView view) {
        int step = flowState + 29;
        flowStep = step % 128;
        int variant = step % 2 == 0 ? 89 : 38;
        String placementId = getPlacementId(view);
        if (variant == 89) {
            try {
                ((FacebookAdsBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowStep + 51;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return placementId;
    }

    /**
     * Static entry so a handler, which holds only the bridge reference, can call the instance
     * method wrapViewMap on a specific bridge.
     */
    static WeakHashMap invokeWrapViewMap(FacebookAdsBridge bridge, WeakHashMap map, CallContext context) {
        int step = flowState + 41;
        flowStep = step % 128;
        int variant = step % 2 == 0 ? 3 : 2;
        // The raw WeakHashMap is passed to a generic parameter unchecked; a map holding non-View
        // keys is only detected later, when put casts a key.
        WeakHashMap<View, WeakReference<Object>> wrapped = bridge.wrapViewMap(map, context);
        if (variant != 2) {
            try {
                ((FacebookAdsBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowState + 27;
        flowStep = nextStep % 128;
        if ((nextStep % 2 == 0 ? 12 : 53) != 53) {
            try {
                int length = ((Object[]) null).length;
                return wrapped;
            } catch (Throwable e) {
                throw e;
            }
        }
        return wrapped;
    }

    /**
     * Returns the loader obtained by getDynamicLoader.
     */
    static DynamicLoader invokeGetDynamicLoader() {
        int step = flowStep + 91;
        flowState = step % 128;
        int parity = step % 2;
        DynamicLoader loader = getDynamicLoader();
        int nextStep = flowState + 123;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return loader;
    }

    /**
     * Forwards to getPlacementType, which asks the adapter for its placement type.
     */
    static AdPlacementType invokeGetPlacementType(AdAdapter adapter) {
        int step = flowStep + 7;
        flowState = step % 128;
        int parity = step % 2;
        AdPlacementType type = getPlacementType(adapter);
        int nextStep = flowStep + 69;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    /**
     * The name is only handed to ScriptBridge; no other state is set here.
     */
    public FacebookAdsBridge(String name) {
        super(name);
    }

    /**
     * Resolves a class name in two stages: a switch on name.hashCode() picks the one candidate
     * with that hash, equals against a decoded name confirms it (different strings can share a
     * hash), and a second switch maps the resulting index to a class. A name whose hash matches no
     * case, or whose text fails the equals check, leaves index at -1 and the method returns null.
     */
    @Override
    final Class loadClassInternal(String name) throws UnsupportedEncodingException {
        // -1 has no case in the second switch, so it is the "not found" result that ends in null.
        int index = -1;
        int hashCode = name.hashCode();
        // yes and no are just 1 and 0, used in the ternary tests below in place of booleans.
        int yes = 1;
        int no = 0;
        switch (hashCode) {
            case -2107186802:
                if (name.equals(decryptXor("",
                        51749 - Color.green(0)).intern())) {
                    index = 19;
                }
                break;
            case -1585374524:
                if (name.equals(decodeString(null, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8),
                        "")
                        .intern())) {
                    int step = flowStep + 73;
                    int next = step % 128;
                    flowState = next;
                    // The index here depends on counter parity: an even step gives 10
                    // (RewardedVideoAdListener), an odd one gives 42, which has no case below and
                    // so yields null. For example flowStep 1 gives step 74, even, so index 10.
                    index = (step % 2 != 0 ? 0 : yes) != 0 ? 10 : 42;
                    next += 63;
                    flowStep = next % 128;
                    int parity = next % 2;
                }
                break;
            case -1513928064:
                if (name.equals(decodeString(null, null, 127 - Color.argb(0, 0, 0, 0),
                        "")
                        .intern())) {
                    index = 13;
                }
                break;
            case -1256969519:
                {
                    if ((name.equals(decodeString(null, null, TextUtils.getOffsetBefore("", 0) + 127,
                            "")
                            .intern()) ? 1 : no) != 1) {
                        break;
                    }
                    int step = flowState + 29;
                    flowStep = step % 128;
                    int parity = step % 2;
                    index = 20;
                    break;
                }
            case -501313640:
                if (name.equals(decryptXor("",
                        ExpandableListView.getPackedPositionChild(0L) + 3492).intern())) {
                    index = 14;
                }
                break;
            case -498709917:
                if ((name.equals(decryptXor("",
                        28907 - AndroidCharacter.getMirror('0')).intern()) ? 1 : no) != 1) {
                    break;
                }
                index = 8;
                break;
            case -105717264:
                {
                    if ((name.equals(decodeString(null, null, 126 - TextUtils.indexOf("", '0', 0, 0),
                            "")
                            .intern()) ? 0 : yes) != 0) {
                        break;
                    }
                    int step = flowState + 75;
                    flowStep = step % 128;
                    int parity = step % 2;
                    index = 11;
                    break;
                }
            case 2115:
                if (name.equals(decodeString(null, null, 127 - Drawable.resolveOpacity(0, 0), "").intern())) {
                    index = 0;
                }
                break;
            case 289409084:
                if ((!name.equals(decryptXor("",
                        11743 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()) ? 0 : yes) != 0) {
                    index = 6;
                }
                break;
            case 320151695:
                if (name.equals(decodeString(null, null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        "").intern())) {
                    int step = flowStep + 35;
                    flowState = step % 128;
                    // An odd step gives 52, which the second switch maps to null; an even step
                    // gives 9, InterstitialAd.
                    index = step % 2 != 0 ? 52 : 9;
                }
                break;
            case 435867927:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The offset adds the sign of elapsedRealtime (-1, 0 or 1) to 126;
                    // elapsedRealtime counts milliseconds since boot, so on a running device the
                    // sign is 1 and the offset is 127.
                    if ((name.equals(decodeString(null, null, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126,
                            "")
                            .intern()) ? 0 : yes) != 0) {
                        break;
                    }
                    index = 22;
                    break;
                }
            case 488344453:
                if (name.equals(decodeString(null, null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        "").intern())) {
                    index = 2;
                }
                break;
            case 535330969:
                if (name.equals(decodeString(null, null, View.getDefaultSize(0, 0) + 127,
                        "")
                        .intern())) {
                    index = 12;
                }
                break;
            case 553704929:
                if ((name.equals(decryptXor("",
                        Color.argb(0, 0, 0, 0) + 4721).intern()) ? 0 : yes) != 0) {
                    break;
                }
                index = 7;
                break;
            case 1165508119:
                if (name.equals(decodeString(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127,
                        "").intern())) {
                    index = 3;
                }
                break;
            case 1237162638:
                if ((name.equals(decryptXor("",
                        59692 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()) ? 56 : 93) != 56) {
                    break;
                }
                index = 21;
                break;
            case 1476063628:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if ((!name.equals(decodeString(null, null,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126,
                            "").intern()) ? 1 : no) != 0) {
                        break;
                    }
                    index = 1;
                    break;
                }
            case 1838933446:
                if (name.equals(decodeString(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16),
                        "").intern())) {
                    int step = flowStep + 73;
                    flowState = step % 128;
                    int parity = step % 2;
                    index = 16;
                }
                break;
            case 1908493505:
                if (name.equals(decodeString(null, null, 127 - Color.red(0),
                        "")
                        .intern())) {
                    index = 5;
                }
                break;
            case 1955913096:
                if (name.equals(decryptXor("", KeyEvent.keyCodeFromString("") + 51109)
                        .intern())) {
                    index = 4;
                }
                break;
            case 2035065003:
                if (name.equals(decryptXor("",
                        Color.red(0) + 32141).intern())) {
                    int step = flowState + 105;
                    flowStep = step % 128;
                    // Even step gives 100, which maps to null; odd step gives 15, NativeAdBase.
                    index = step % 2 == 0 ? 100 : 15;
                }
                break;
            case 2035668095:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decryptXor("",
                            35052 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        int step = flowStep + 91;
                        flowState = step % 128;
                        // Odd step gives 121 (null); even step gives 18, NativeAdView.
                        index = step % 2 != 0 ? 121 : 18;
                    }
                    break;
                }
            case 2110329530:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decryptXor("",
                            4217 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        int step = flowStep + 57;
                        flowState = step % 128;
                        // AudioTrack.getMinVolume's sign adjusts the key; odd step gives 70
                        // (null), even gives 17, NativeAd.
                        index = step % 2 != 0 ? 70 : 17;
                    }
                    break;
                }
            default:
                break;
        }
        // Two names map to AdView (4 and 5) and two to AudienceNetworkActivity (12 and 13); index
        // 21 returns this file's own ViewReferenceMap, and 22 returns whatever
        // ClassCatalog.resolveClass gives.
        switch (index) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return ViewReferenceMap.class;
            case 22:
                return ClassCatalog.resolveClass();
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call with nine handlers whose keys are decoded at call time; if
     * two keys decode to the same string, the later put replaces the earlier handler. Handlers
     * read arguments by position, so a short list throws IndexOutOfBoundsException and a wrong
     * type throws ClassCastException.
     */
    @Override
    final Map<String, ScriptBridge.Handler> getHandlers() {
        Map<String, ScriptBridge.Handler> handlers = new HashMap<>();
        // Captured so the last handler can pass this bridge to the static invokeWrapViewMap.
        FacebookAdsBridge self = this;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Key offset uses the sign of elapsedRealtime, normally 1, so the key here is 25621 on a
        // running device.
        handlers.put(decryptXor("",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 25620).intern(), new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // A null first argument passes the cast but makes getPlacementId throw
                // NullPointerException.
                return FacebookAdsBridge.invokeGetPlacementId((AdView) args.get(0));
            }
        });
        handlers.put(decodeString(null, null, 127 - Color.red(0),
                "")
                .intern(), new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FacebookAdsBridge.invokeGetAdPlacementId((Ad) args.get(0));
            }
        });
        handlers.put(decodeString(null, null, TextUtils.lastIndexOf("", '0', 0, 0) + 128,
                "").intern(),
                new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Expects the view first and the listener second; the setter returns nothing, so
                // the handler reports null.
                FacebookAdsBridge.invokeSetViewListener((AdView) args.get(0), (AdListener) args.get(1));
                return null;
            }
        });
        handlers.put(decryptXor("",
                47562 - ExpandableListView.getPackedPositionChild(0L)).intern(), new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FacebookAdsBridge.invokeBuildUptimeKey();
            }
        });
        handlers.put(decodeString(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128,
                "")
                .intern(), new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FacebookAdsBridge.invokeBuildGravityKey();
            }
        });
        handlers.put(decodeString(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127,
                "")
                .intern(), new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Same argument order as the view listener handler: the ad first, then its
                // listener.
                FacebookAdsBridge.invokeSetInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdListener) args.get(1));
                return null;
            }
        });
        handlers.put(decryptXor("",
                43318 - ImageFormat.getBitsPerPixel(0)).intern(), new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FacebookAdsBridge.invokeGetDynamicLoader();
            }
        });
        handlers.put(decodeString(null, null, 127 - KeyEvent.keyCodeFromString(""),
                "")
                .intern(), new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FacebookAdsBridge.invokeGetPlacementType((AdAdapter) args.get(0));
            }
        });
        handlers.put(decryptXor("",
                (ViewConfiguration.getScrollBarSize() >> 8) + 22391).intern(), new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Passes the call's context on so the wrapper map can report later puts against
                // it.
                return FacebookAdsBridge.invokeWrapViewMap(self, (WeakHashMap) args.get(0), context);
            }
        });
        // Counter step after the table is built; the returned map is unaffected.
        int step = flowStep + 41;
        flowState = step % 128;
        int parity = step % 2;
        return handlers;
    }

    /**
     * Reads the library version: asks the config for a String-typed field of AdSdkVersion and
     * reads it statically with get(null). If that fails the same lookup is tried once more and its
     * value returned directly; if that also fails, a named string is read from BuildConfig, and
     * null is returned when even that throws.
     */
    @Override
    public final String computeToken() {
        int step = flowState + 99;
        flowStep = step % 128;
        int parity = step % 2;
        // Stays null unless the BuildConfig read succeeds, so null is the result when all three
        // reads fail.
        String fallback = null;
        String version;
        try {
            version = (String) ServiceLocator.getInstance().getConfig().findFieldOfType(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable e) {
            try {
                // The retry's value is returned at once, skipping the counter step at the end of
                // the method.
                return (String) ServiceLocator.getInstance().getConfig().findFieldOfType(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable e1) {
                // Last resort: read the version constant from BuildConfig
                try {
                    fallback = ServiceLocator.getInstance().getConfig()
                            .readString(BuildConfig.class,
                            decodeString(null, null, TextUtils.lastIndexOf("", '0') + 128,
                            "").intern());
                } catch (Throwable e2) {}
                return fallback;
            }
        }
        int nextStep = flowStep + 77;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return version;
        }
        try {
            ((FacebookAdsBridge) null).superHashCode();
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls AdView.getPlacementId; a null view throws NullPointerException.
     */
    private static String getPlacementId(AdView view) {
        int step = flowStep + 31;
        flowState = step % 128;
        int parity = step % 2;
        String placementId = view.getPlacementId();
        int nextStep = flowStep + 31;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return placementId;
    }

    /**
     * Reads the placement id through the Ad interface, so it works for any ad type that implements
     * Ad.
     */
    private static String getAdPlacementId(Ad ad) {
        int step = flowState + 29;
        flowStep = step % 128;
        int parity = step % 2;
        String placementId = ad.getPlacementId();
        int nextStep = flowStep + 81;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 33 : 40) != 33) {
            return placementId;
        }
        try {
            int length = ((Object[]) null).length;
            return placementId;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Installs the listener on the banner view; the listener may replace one set earlier, as the
     * library's setter decides.
     */
    private static void setViewListener(AdView view, AdListener listener) {
        int step = flowStep + 19;
        flowState = step % 128;
        int variant = step % 2 != 0 ? 1 : 0;
        view.setAdListener(listener);
        if (variant != 0) {
            try {
                ((FacebookAdsBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowState + 95;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Builds a key whose decode argument depends on counter parity and uptime. With uptimeMillis
     * above 1, an odd step (variant 0) passes 53830 >>> 1 = 26915, while an even step (variant 1)
     * passes 53830 + 1 = 53831, so the decoded text differs between the two cases.
     */
    private static String buildUptimeKey() {
        int step = flowStep + 83;
        flowState = step % 128;
        int variant = step % 2 != 0 ? 0 : 1;
        long uptimeMillis = SystemClock.uptimeMillis();
        String key = decryptXor("",
                variant != 1 ? 53830 >>> (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1)
                : (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 53830).intern();
        int nextStep = flowStep + 99;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 4 : 18) != 4) {
            return key;
        }
        try {
            int crash = 26 / 0;
            return key;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Gravity.getAbsoluteGravity(0, 0) returns 0, since gravity 0 carries no relative flags, so
     * the decode argument is 39541 on every call.
     */
    private static String buildGravityKey() {
        int step = flowStep + 7;
        flowState = step % 128;
        int parity = step % 2;
        String key = decryptXor("",
                39541 - Gravity.getAbsoluteGravity(0, 0)).intern();
        int nextStep = flowStep + 89;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return key;
        }
        try {
            int crash = 1 / 0;
            return key;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the interstitial's listener; the counter is stepped only before the call.
     */
    private static void setInterstitialListener(InterstitialAd ad, InterstitialAdListener listener) {
        int step = flowStep + 21;
        flowState = step % 128;
        int variant = step % 2 != 0 ? 1 : 0;
        ad.setAdListener(listener);
        if (variant != 0) {
            try {
                int crash = 67 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Obtains the library's DynamicLoader from the static DynamicLoaderFactory accessor; nothing
     * is cached here.
     */
    private static DynamicLoader getDynamicLoader() {
        int step = flowState + 41;
        flowStep = step % 128;
        int parity = step % 2;
        DynamicLoader dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        int nextStep = flowStep + 9;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return dynamicLoader;
    }

    /**
     * Reads the adapter's placement type; a null adapter throws NullPointerException.
     */
    private static AdPlacementType getPlacementType(AdAdapter adapter) {
        int step = flowStep + 33;
        flowState = step % 128;
        int variant = step % 2 != 0 ? 0 : 1;
        AdPlacementType placementType = adapter.getPlacementType();
        if (variant == 0) {
            try {
                ((FacebookAdsBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowState + 83;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return placementType;
    }

    /**
     * Returns a new ViewReferenceMap built from the given map and context; puts made to the
     * returned wrapper are passed to dispatch, while puts made to the original map are not.
     */
    private WeakHashMap<View, WeakReference<Object>> wrapViewMap(
            WeakHashMap<View, WeakReference<Object>> map, CallContext context) {
        ViewReferenceMap viewReferenceMap = new ViewReferenceMap(map, context);
        int step = flowStep + 37;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return viewReferenceMap;
        }
        try {
            int length = ((Object[]) null).length;
            return viewReferenceMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string by reversed lookup into the character table
    private static String decodeString(String text, int[] codes, int offset, String byteText) {
        // Any throwable, including the checked UnsupportedEncodingException from getBytes, is
        // passed to rethrow unchanged.
        try {
            // getBytes with a charset name throws UnsupportedEncodingException if that name is not
            // supported.
            byte[] bytes = byteText != null ? byteText.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // CharTableState's length and index are static, so the lock must be held for the whole
            // decode; concurrent decodes run one at a time.
            synchronized (CharTableState.lock) {
                char[] table = charTable;
                int shift = charOffset;
                if (useByteInput) {
                    char[] decoded = new char[CharTableState.length = bytes.length];
                    CharTableState.index = 0;
                    while (CharTableState.index < CharTableState.length) {
                        // Reads the input backwards: output char i comes from input position
                        // length-1-i, shifted by offset into the table and reduced by charOffset.
                        // For bytes {1, 2} with offset 0, output[0] is table[2]-42 and output[1]
                        // is table[1]-42.
                        decoded[CharTableState.index] = (char) (table[bytes[CharTableState.length - 1 - CharTableState.index] + offset] - shift);
                        CharTableState.index++;
                    }
                    return new String(decoded);
                }
                if (useCharInput) {
                    char[] decoded = new char[CharTableState.length = chars.length];
                    CharTableState.index = 0;
                    while (CharTableState.index < CharTableState.length) {
                        // The char path subtracts offset while the byte path adds it, so the same
                        // offset value points at different table slots on the two paths.
                        decoded[CharTableState.index] = (char) (table[chars[CharTableState.length - 1 - CharTableState.index] - offset] - shift);
                        CharTableState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[CharTableState.length = codes.length];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    decoded[CharTableState.index] = (char) (table[codes[CharTableState.length - 1 - CharTableState.index] - offset] - shift);
                    CharTableState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable e) {
            // rethrow never returns; the throw keyword is there only to satisfy the compiler.
            throw rethrow(e);
        }
    }

    // Decodes a string by XOR with the position, the given key and the class key
    private static String decryptXor(String text, int key) {
        // A null text becomes a null array, so the length read inside the lock throws
        // NullPointerException.
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        // XorState.key and XorState.index are static, so the lock serializes every decode.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                // Output char i is input char i XOR (i * key) XOR xorKey; i * key is an int,
                // widened to long for the XOR with xorKey, then cut to 16 bits. With key 3 at
                // position 2 the middle term is 6; position 0 always XORs with 0 there.
                decoded[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked or not, leaves the caller
        // undeclared; callers write throw rethrow(e) so the compiler sees a throw.
        throw (T) thrown;
    }

    /**
     * Inner class tied to a bridge instance; it is a raw WeakHashMap, so Map code holding it calls
     * the put override below.
     */
    class ViewReferenceMap extends WeakHashMap implements BridgeObject {
        /**
         * Counter pair kept separately from the outer class's pair, in the same 0..127 range.
         */
        private static int mapFlowStep = 1;
        /**
         * key0 to key3 are the four key words for decodeStringPair; key0 and key1 mix into the
         * second char, key2 and key3 into the first.
         */
        private static char key1 = '\uc682';
        private static int mapFlowState;
        private static char key3 = '\uf542';
        private static char key0 = '\u0c11';
        private static char key2 = '\u347e';
        /**
         * The bridge whose dispatch receives each new entry.
         */
        private FacebookAdsBridge bridge;
        /**
         * The call context from the handler that built this map; it is passed to every dispatch.
         */
        private CallContext listener;

        /**
         * Every put goes through storeEntry; the key must be a View and the value a WeakReference,
         * or the casts throw ClassCastException before anything is stored.
         */
        @Override
        public Object put(Object key, Object value) {
            int step = mapFlowState + 41;
            mapFlowStep = step % 128;
            int parity = step % 2;
            WeakReference<Object> reference = storeEntry((View) key, (WeakReference) value);
            int nextStep = mapFlowStep + 63;
            mapFlowState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int crash = 71 / 0;
                    return reference;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return reference;
        }

        @Override
        public final Object unwrap() {
            return getMap();
        }

        /** Another name for {@link #unwrap()}. */
        public final Object getMap() {
            int step = mapFlowStep + 83;
            mapFlowState = step % 128;
            WeakHashMap<View, WeakReference<Object>> map;
            if ((step % 2 != 0 ? 43 : 18) != 18) {
                map = asMap();
                try {
                    int crash = 26 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                map = asMap();
            }
            return map;
        }

        /**
         * super(map) starts the wrapper from map's entries; bridge and listener are assigned only
         * after that call.
         */
        public ViewReferenceMap(WeakHashMap<View, WeakReference<Object>> map, CallContext context) {
            super(map);
            bridge = FacebookAdsBridge.this;
            listener = context;
        }

        // Reports the new entry to the bridge, then stores it
        private WeakReference<Object> storeEntry(View view, WeakReference<Object> reference) {
            int step = mapFlowState + 49;
            mapFlowStep = step % 128;
            int parity = step % 2;
            // dispatch runs before super.put, so the receiver sees the new entry while the map
            // still holds the old value for that view.
            bridge.dispatch(this, listener,
                    decodeStringPair("",
                    71 - AndroidCharacter.getMirror('0')).intern(), view, reference);
            // super.put bypasses the override, so the store does not loop back into storeEntry.
            WeakReference previous = (WeakReference) super.put(view, reference);
            int nextStep = mapFlowStep + 63;
            mapFlowState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return previous;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return previous;
        }

        /**
         * Returns this same object typed as a generic view map; no copy is made.
         */
        private WeakHashMap<View, WeakReference<Object>> asMap() {
            int current = mapFlowStep;
            int step = current + 101;
            mapFlowState = step % 128;
            int parity = step % 2;
            int nextStep = current + 121;
            mapFlowState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                return this;
            }
            try {
                ((ViewReferenceMap) null).superHashCode();
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes a string with 16 TEA-style rounds over pairs of characters
        private static String decodeStringPair(String text, int length) {
            // Consumes the input two chars at a time and trims the result to the given length; a
            // null text throws NullPointerException once the array length is read.
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            synchronized (TeaState.lock) {
                char[] decoded = new char[chars.length];
                TeaState.index = 0;
                char[] pair = new char[2];
                while (TeaState.index < chars.length) {
                    pair[0] = chars[TeaState.index];
                    pair[1] = chars[TeaState.index + 1];
                    // sum starts at 58224 and drops by 40503 each round, so after the first round
                    // it is 17721; char arithmetic wraps modulo 65536.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        // Since + binds tighter than ^, each term is (p + sum) ^ ((p << 4) + key)
                        // ^ ((p >>> 5) + key); the compound -= casts the result back to char.
                        pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0 ^ (pair[0] >>> 5) + key1;
                        pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2 ^ (pair[1] >>> 5) + key3;
                        sum -= 40503;
                    }
                    decoded[TeaState.index] = pair[0];
                    decoded[TeaState.index + 1] = pair[1];
                    TeaState.index += 2;
                }
                // new String with this count throws StringIndexOutOfBoundsException if length is
                // negative or longer than the decoded array.
                result = new String(decoded, 0, length);
            }
            return result;
        }

        private int superHashCode() {
            // Returns the WeakHashMap hash, the sum of the entries' hash codes.
            return super.hashCode();
        }
    }

    private int superHashCode() {
        // Returns the hash code as computed by the ScriptBridge supertype chain.
        return super.hashCode();
    }
}
