/*
 * Exposes FairBid SDK types and accessors to a caller that works only through string keys.
 * loadClassInternal maps a key to one of nineteen FairBid classes. getHandlers maps keys to
 * Handler2 callbacks that unwrap the first argument and make one getter or setter call.
 * computeToken reads a string from FairBid. Every key is built at call time by one of two private
 * decoders, decodeLookupKey (a reversed table lookup) and decodeBlock (a cipher over char pairs).
 * Each decoder guards its shared loop counters with a lock on its own state object.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FairBid SDK 클래스와 접근자를 조회 키로 제공하는 브릿지.
 */
public final class FairBidAdBridge extends Spec {

    /**
     * Hands the spec string to the Spec constructor unchanged; this class keeps no per-instance
     * state of its own.
     */
    public FairBidAdBridge(String spec) {
        super(spec);
    }

    /**
     * Resolves a key to a FairBid class in two steps: a hashCode switch picks one candidate key,
     * then equals confirms it and yields an index from 0 to 18, and the second switch turns that
     * index into a Class. A name whose hash matches no case, or whose hash matches but whose text
     * differs, gets index -1 and the method returns null. For example, a name hashing to 578208537
     * that equals its decoded key gets index 0 and returns FairBid.class.
     */
    @Override
    public final Class loadClassInternal(String name) {
        // Starts at no match; every switch branch below assigns it, either to a table index or to
        // -1.
        int index;
        switch (name.hashCode()) {
            case -2041833493:
                // The equals check is needed because distinct strings can share a hashCode;
                // without it, any colliding name would load this class.
                index = name.equals(decodeLookupKey(null, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern()) ? 16 : -1;
                break;
            case -1598046662:
                index = name.equals(decodeLookupKey(null, null, ExpandableListView.getPackedPositionGroup(0L) + 127, "").intern()) ? 4 : -1;
                break;
            case -1115843213:
                index = name.equals(decodeLookupKey(null, null, 126 - TextUtils.lastIndexOf("", '0', 0), "").intern()) ? 9 : -1;
                break;
            case -847426041:
                index = name.equals(decodeLookupKey(null, null, 127 - TextUtils.getCapsMode("", 0, 0), "").intern()) ? 17 : -1;
                break;
            case -498060603:
                index = name.equals(decodeBlock("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 9).intern()) ? 6 : -1;
                break;
            case -368841467:
                index = name.equals(decodeLookupKey(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "").intern()) ? 14 : -1;
                break;
            case -174936018:
                index = name.equals(decodeBlock("", TextUtils.indexOf("", "") + 8).intern()) ? 12 : -1;
                break;
            case 99044255:
                index = name.equals(decodeLookupKey(null, null, (android.os.Process.myTid() >> 22) + 127, "").intern()) ? 11 : -1;
                break;
            case 438795617: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                index = name.equals(decodeBlock("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13).intern()) ? 15 : -1;
                break;
            }
            case 578208537:
                index = name.equals(decodeLookupKey(null, null, View.MeasureSpec.getMode(0) + 127, "").intern()) ? 0 : -1;
                break;
            case 769047372:
                index = name.equals(decodeBlock("", 12 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()) ? 10 : -1;
                break;
            case 806552769: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                index = name.equals(decodeBlock("", 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern()) ? 13 : -1;
                break;
            }
            case 1062384924:
                index = name.equals(decodeLookupKey(null, null, ExpandableListView.getPackedPositionChild(0L) + 128, "").intern()) ? 5 : -1;
                break;
            case 1212533506:
                index = name.equals(decodeLookupKey(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "").intern()) ? 8 : -1;
                break;
            case 1297340448:
                index = name.equals(decodeBlock("", View.resolveSizeAndState(0, 0, 0) + 20).intern()) ? 7 : -1;
                break;
            case 1775008410:
                index = name.equals(decodeLookupKey(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern()) ? 18 : -1;
                break;
            case 1884304309:
                index = name.equals(decodeLookupKey(null, null, TextUtils.indexOf("", "", 0, 0) + 127, "").intern()) ? 1 : -1;
                break;
            case 1955869213: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                index = name.equals(decodeLookupKey(null, null, 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "").intern()) ? 2 : -1;
                break;
            }
            case 1969669106: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                index = name.equals(decodeBlock("", 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern()) ? 3 : -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Each case here is reached from exactly one hash case above, so the two switches together
        // form a one-to-one key-to-class table.
        switch (index) {
            case 0: return FairBid.class;
            case 1: return MediationManager.class;
            case 2: return Constants.AdType.class;
            case 3: return FairBid.AdsConfig.class;
            case 4: return MediationConfig.class;
            case 5: return PlacementsHandler.class;
            case 6: return Placement.class;
            case 7: return InterstitialListener.class;
            case 8: return RewardedListener.class;
            case 9: return ImpressionData.class;
            case 10: return Interstitial.class;
            case 11: return PlacementType.class;
            case 12: return Rewarded.class;
            case 13: return ShowOptions.class;
            case 14: return CachedAd.class;
            case 15: return NetworkAdapter.class;
            case 16: return AdapterPool.class;
            case 17: return AdapterConfiguration.class;
            case 18: return EventStream.class;
            // Returns null for an unknown key rather than throwing, so callers must null-check the
            // result.
            default: return null;
        }
    }

    /**
     * Produces a string token from FairBid in up to two tries. First it reads a static field of
     * FairBid by reflection, passing null to get() because the field is static. If any exception
     * occurs there, it asks ServiceLocator's config to look up a value for FairBid under a second
     * decoded key. If that also throws, it returns null, so the method itself never throws an
     * Exception.
     */
    @Override
    public final String computeToken() {
        try {
            // The cast to String throws ClassCastException if the field holds another type; the
            // catch below treats that like a missing field.
            return (String) FairBid.class.getDeclaredField(decodeBlock("", TextUtils.lastIndexOf("", '0', 0) + 12).intern()).get(null);
        } catch (Exception ignored) {
            try {
                // Reached only after the reflective read fails for any reason, including a missing
                // field, an access error or a wrong type.
                return ServiceLocator.getInstance().getConfig().lookup(FairBid.class, decodeLookupKey(null, null, 127 - KeyEvent.keyCodeFromString(""), "").intern());
            } catch (Exception ignored_) {
                return null;
            }
        }
    }

    /**
     * Builds a new HashMap on every call, so callers that need a stable map must cache the result
     * themselves. Each Handler2 casts args.get(0) to the type its accessor expects. An empty args
     * list throws IndexOutOfBoundsException, and a wrong argument type throws ClassCastException,
     * so callers must pass at least one argument of that type. Extra arguments and the CallContext
     * are ignored. If two decoded keys are equal, HashMap keeps only the later put for that key.
     */
    @Override
    final Map<String, Handler2> getHandlers() {
        final Map<String, Handler2> handlers = new HashMap<>();

        // Takes no arguments from the list; it returns the MediationManager singleton.
        handlers.put(decodeBlock("", 27 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getMediationManager();
            }
        });

        // Converts an AdType into its PlacementType through toPlacementType.
        handlers.put(decodeBlock("", AndroidCharacter.getMirror('0') - 26).intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return toPlacementType((Constants.AdType) args.get(0));
            }
        });

        // This handler and the eight after it each read one field of the ImpressionData passed
        // first in args.
        handlers.put(decodeLookupKey(null, null, 127 + Gravity.getAbsoluteGravity(0, 0), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getPlacementType((ImpressionData) args.get(0));
            }
        });

        handlers.put(decodeLookupKey(null, null, 127 + View.MeasureSpec.getSize(0), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getRenderingSdk((ImpressionData) args.get(0));
            }
        });

        handlers.put(decodeLookupKey(null, null, 127 - ExpandableListView.getPackedPositionGroup(0L), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getRenderingSdkVersion((ImpressionData) args.get(0));
            }
        });

        handlers.put(decodeLookupKey(null, null, 79 + AndroidCharacter.getMirror('0'), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getDemandSource((ImpressionData) args.get(0));
            }
        });

        handlers.put(decodeLookupKey(null, null, 127 - (android.os.Process.myPid() >> 22), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getVariantId((ImpressionData) args.get(0));
            }
        });

        handlers.put(decodeBlock("", 26 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                // getNetPayout returns a primitive double, so this handler hands back a boxed
                // Double.
                return getNetPayout((ImpressionData) args.get(0));
            }
        });

        handlers.put(decodeBlock("", 26 - TextUtils.lastIndexOf("", '0')).intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getCreativeId((ImpressionData) args.get(0));
            }
        });

        handlers.put(decodeBlock("", (android.os.Process.myTid() >> 22) + 33).intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getAdvertiserDomain((ImpressionData) args.get(0));
            }
        });

        handlers.put(decodeLookupKey(null, null, 175 - AndroidCharacter.getMirror('0'), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getCampaignId((ImpressionData) args.get(0));
            }
        });

        // The next two handlers read the public appId and store fields of a FairBid.AdsConfig.
        handlers.put(decodeLookupKey(null, null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getAppId((FairBid.AdsConfig) args.get(0));
            }
        });

        handlers.put(decodeBlock("", 8 + TextUtils.indexOf("", "")).intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return (FairBidAdBridge.getStore((FairBid.AdsConfig) args.get(0)));
            }
        });

        float pointLength = PointF.length(0.0F, 0.0F);
        // Returns the adapter configuration list of the MediationConfig argument.
        handlers.put(decodeBlock("", 24 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getAdapterConfigurations((MediationConfig) args.get(0));
            }
        });

        float maxVolume = AudioTrack.getMaxVolume();
        // Reads the AdType of a Placement; getPlacementName below reads the name of the same kind
        // of argument.
        handlers.put(decodeBlock("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17).intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getAdType((Placement) args.get(0));
            }
        });

        handlers.put(decodeLookupKey(null, null, 126 - TextUtils.indexOf("", '0', 0), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getPlacementName((Placement) args.get(0));
            }
        });

        handlers.put(decodeLookupKey(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return getPlacementsHandler((MediationManager) args.get(0));
            }
        });

        // Maps a string to an AdType through parseAdType; an unmatched string yields null, and a
        // null string throws NullPointerException inside parseAdType.
        handlers.put(decodeBlock("", 13 - Color.green(0)).intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return parseAdType((String) args.get(0));
            }
        });

        // Installs the given InterstitialListener through Interstitial's static setter and returns
        // null because there is no result to hand back.
        handlers.put(decodeLookupKey(null, null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                Interstitial.setInterstitialListener((InterstitialListener) args.get(0));
                return null;
            }
        });

        // Same pattern as above for RewardedListener, registered through Rewarded's static setter.
        handlers.put(decodeLookupKey(null, null, -16777089 - Color.rgb(0, 0, 0), "").intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                Rewarded.setRewardedListener((RewardedListener) args.get(0));
                return null;
            }
        });

        float minVolume = AudioTrack.getMinVolume();
        // Returns the Boolean result of FairBid.assertStarted() through isAssertStarted.
        handlers.put(decodeBlock("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13).intern(), new Handler2() {
            @Override public final Object handle(List<Object> args, CallContext context) {
                return FairBidAdBridge.isAssertStarted();
            }
        });

        return handlers;
    }

    /**
     * Reads the singleton through the Kotlin Companion object of MediationManager.
     */
    private static MediationManager getMediationManager() {
        return MediationManager.Companion.getInstance();
    }

    private static PlacementType getPlacementType(ImpressionData impressionData) {
        return impressionData.getPlacementType();
    }

    private static String getRenderingSdk(ImpressionData impressionData) {
        return impressionData.getRenderingSdk();
    }

    private static String getRenderingSdkVersion(ImpressionData impressionData) {
        return impressionData.getRenderingSdkVersion();
    }

    private static String getDemandSource(ImpressionData impressionData) {
        return impressionData.getDemandSource();
    }

    private static String getVariantId(ImpressionData impressionData) {
        return impressionData.getVariantId();
    }

    /**
     * Returns a primitive double, so a caller receives it boxed once it passes through
     * Handler2.handle.
     */
    private static double getNetPayout(ImpressionData impressionData) {
        return impressionData.getNetPayout();
    }

    private static String getCreativeId(ImpressionData impressionData) {
        return impressionData.getCreativeId();
    }

    private static String getAdvertiserDomain(ImpressionData impressionData) {
        return impressionData.getAdvertiserDomain();
    }

    private static String getCampaignId(ImpressionData impressionData) {
        return impressionData.getCampaignId();
    }

    private static PlacementType toPlacementType(Constants.AdType adType) {
        return adType.getPlacementType();
    }

    /**
     * Reads the field directly, so the result is null whenever the AdsConfig was built without an
     * appId.
     */
    private static String getAppId(FairBid.AdsConfig adsConfig) {
        return adsConfig.appId;
    }

    private static String getStore(FairBid.AdsConfig adsConfig) {
        return adsConfig.store;
    }

    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig mediationConfig) {
        return mediationConfig.getAdapterConfigurations();
    }

    private static Constants.AdType getAdType(Placement placement) {
        return placement.getAdType();
    }

    private static String getPlacementName(Placement placement) {
        return placement.getName();
    }

    private static PlacementsHandler getPlacementsHandler(MediationManager mediationManager) {
        return mediationManager.getPlacementsHandler();
    }

    /**
     * Maps a string to one of four AdType constants with the same hash-then-equals pattern as
     * loadClassInternal. For example, a string whose hash is 1951953708 and that equals its
     * decoded key gets index 1 and returns BANNER. A string that matches no key returns null.
     */
    private static Constants.AdType parseAdType(String s) {
        int index = -1;
        // Calling hashCode dereferences s, so a null argument throws NullPointerException here.
        switch (s.hashCode()) {
            case -1372958932:
                if (s.equals(decodeLookupKey(null, null, Color.alpha(0) + 127, "").intern())) {
                    index = 2;
                }
                break;
            case 433141802: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (s.equals(decodeBlock("", 8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    index = 0;
                }
                break;
            }
            case 543046670: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (s.equals(decodeBlock("", 7 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                    index = 3;
                }
                break;
            }
            case 1951953708:
                if (s.equals(decodeBlock("", KeyEvent.keyCodeFromString("") + 6).intern())) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        // Index -1 means no key matched and falls through to the default case below.
        switch (index) {
            case 0:
                return Constants.AdType.UNKNOWN;

            case 1:
                return Constants.AdType.BANNER;

            case 2:
                return Constants.AdType.INTERSTITIAL;

            case 3:
                return Constants.AdType.REWARDED;

            default:
                return null;
        }
    }

    /**
     * Wraps FairBid.assertStarted() so that the handler map can call it like every other accessor.
     */
    private static boolean isAssertStarted() {
        return FairBid.assertStarted();
    }

    // Looks each output char up in the table, reading the input from its end.
    private static String decodeLookupKey(String chars, int[] codes, int offset, String bytes) {
        // Builds each output char from a table entry, walking the input from its last element to
        // its first. With three inputs, output[0] comes from input[2] and output[2] from input[0],
        // so the string comes out reversed. The byte path adds offset to form the table index,
        // while the char and int paths subtract it. Every entry then has charOffset (0x77)
        // subtracted from it. Any Throwable, checked or not, leaves the method through
        // rethrowUnchecked.
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            // The loop counter and length are static fields of ReversedTableState, so concurrent
            // calls would overwrite each other's progress without this lock.
            synchronized (ReversedTableState.lock) {
                char[] table = lookupTable;
                int shift = charOffset;
                // The shown code never assigns useByteInput after it is set to true, so this byte
                // path is taken before the char and int paths.
                if (useByteInput) {
                    char[] result = new char[ReversedTableState.length = byteInput.length];
                    ReversedTableState.index = 0;
                    while (ReversedTableState.index < ReversedTableState.length) {
                        // A byte is signed, so an input byte of -1 with offset 127 reads table
                        // entry 126.
                        result[ReversedTableState.index] = (char) (table[byteInput[ReversedTableState.length - 1 - ReversedTableState.index] + offset] - shift);
                        ReversedTableState.index++;
                    }
                    return new String(result);
                }
                // Only reached when useByteInput is false. It reads the char array and subtracts
                // offset from each char to form the index.
                if (useCharInput) {
                    char[] result = new char[ReversedTableState.length = charInput.length];
                    ReversedTableState.index = 0;
                    while (ReversedTableState.index < ReversedTableState.length) {
                        result[ReversedTableState.index] = (char) (table[charInput[ReversedTableState.length - 1 - ReversedTableState.index] - offset] - shift);
                        ReversedTableState.index++;
                    }
                    return new String(result);
                }
                // The final fallback reads from the int array codes, which is dereferenced here
                // and must be non-null on this path.
                char[] result = new char[ReversedTableState.length = codes.length];
                ReversedTableState.index = 0;
                while (ReversedTableState.index < ReversedTableState.length) {
                    result[ReversedTableState.index] = (char) (table[codes[ReversedTableState.length - 1 - ReversedTableState.index] - offset] - shift);
                    ReversedTableState.index++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked itself throws the original throwable; this throw statement only
            // lets the compiler accept that the method ends here.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * These flags choose which input decodeLookupKey reads: bytes first, then chars, then the
     * codes array.
     */
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    /**
     * Subtracted from every char looked up in lookupTable before it is written to the output.
     */
    private static int charOffset = 0x77;
    private static char[] lookupTable = {};
    /**
     * Four 16-bit key words for decodeBlock; key2 and key3 drive the update of the second char in
     * each pair, and key0 and key1 drive the update of the first.
     */
    private static char key0 = (char) 0xC4D3;
    private static char key1 = (char) 0x24E0;
    private static char key2 = (char) 0x70A9;
    private static char key3 = (char) 0xB64C;

    // Deciphers the input in two-char blocks with 16 TEA rounds.
    private static String decodeBlock(String input, int length) {
        char[] array = (input != null ? input.toCharArray() : null);
        // The block index lives in TeaCipherState as a static field, so this lock keeps concurrent
        // calls from sharing one counter.
        synchronized (TeaCipherState.lock) {
            char[] buffer = new char[array.length];
            TeaCipherState.index = 0;
            // Holds the current pair; because its elements are chars, each subtraction below wraps
            // modulo 65536.
            char[] tmp = new char[0x2];
            while (TeaCipherState.index < array.length) {
                tmp[0x0] = array[TeaCipherState.index];
                tmp[0x1] = array[TeaCipherState.index + 0x1];
                // p0 starts at 0xE370 and drops by 0x9E37 after each of the 16 rounds, so each
                // round uses a different value.
                int p0 = 0xE370;
                int p1 = 0x0;
                while (p1 < 0x10) {
                    // Undoes the rounds in reverse order: the second char is restored first from
                    // the first char, then the first char from the updated second.
                    tmp[0x1] -= (((tmp[0x0] << 0x4) + key2) ^ (tmp[0x0] + p0) ^ ((tmp[0x0] >>> 0x5) + key3));
                    tmp[0x0] -= (((tmp[0x1] << 0x4) + key0) ^ (tmp[0x1] + p0) ^ ((tmp[0x1] >>> 0x5) + key1));
                    p0 -= 0x9E37;
                    p1 = p1 + 0x1;
                }
                buffer[TeaCipherState.index] = tmp[0x0];
                buffer[TeaCipherState.index + 0x1] = tmp[0x1];
                TeaCipherState.index = TeaCipherState.index + 0x2;
            }
            // Only the first length chars are kept, which drops any padding that the pairwise
            // layout adds to the end.
            return new String(buffer, 0x0, length);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
