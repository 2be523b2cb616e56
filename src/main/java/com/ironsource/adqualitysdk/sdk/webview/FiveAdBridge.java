/*
 * Maps a fixed set of names to Five ad SDK classes, and to handlers that each call one getter or
 * setter on a Five ad object, for the base class LabelSpec to look up by name. The names are
 * rebuilt at run time by two string decoders from static char tables. Each handler casts its
 * argument list and calls a package-level invoke method. That method calls a private accessor,
 * which calls the SDK object. Both layers advance two shared static counters modulo 128, and
 * computeToken reports the SDK's semantic version string.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    Exposes the Five ad SDK classes and a fixed set of their accessors
    through name-keyed handlers.
 */
final public class FiveAdBridge extends LabelSpec {
    /**
     * Shared static counters that nearly every method updates. It takes the other counter, or
     * itself, adds a constant and reduces the sum modulo 128, so both stay in 0..127. With
     * stepSeed at its initial 1, invokeGetSlotId sets stepIndex to (1 + 39) % 128 = 40. No lock
     * guards them, so their values depend on the order in which methods ran.
     */
    private static int stepIndex, stepSeed = 1;
    /**
     * Source characters for decodeString, which copies a slice of it starting at params[0].
     */
    private static char[] charTable = {};
    /**
     * Source characters for xorDecode, which reads the entries from offset to offset + length - 1.
     */
    private static char[] xorTable = {};
    /**
     * Mixed into each xorDecode character as position times this key, so the same table entry
     * decodes differently at each position.
     */
    private static long xorKey = -4103411453625280513L;

    /**
     * Delegates to getSlotId and returns the slot id it reads from the ad object, advancing the
     * counters around the call.
     */
    static String invokeGetSlotId(FiveAdInterface thisObj) {
        stepIndex = ((stepSeed + 39) % 128);
        String slotId = getSlotId(thisObj);
        stepSeed = ((stepIndex + 45) % 128);
        if (((stepIndex + 45) % 2) != 0) {
            return slotId;
        }
        try {
            int fault = 77 / 0;
            return slotId;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes the listener through setListener to the ad object and returns nothing.
     */
    static void invokeSetListener(FiveAdInterface thisObj, FiveAdListener arg) {
        stepIndex = ((stepSeed + 109) % 128);
        boolean odd = (((stepSeed + 109) % 2) != 0);
        setListener(thisObj, arg);
        if (odd) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Delegates to getAdParameter and returns the ad parameter string it reads from the ad object.
     */
    static String invokeGetAdParameter(FiveAdInterface thisObj) {
        stepSeed = ((stepIndex + 121) % 128);
        boolean even = (((stepIndex + 121) % 2) == 0);
        String adParameter = getAdParameter(thisObj);
        if (even) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        stepSeed = ((stepIndex + 63) % 128);
        if (((stepIndex + 63) % 2) != 0) {
            return adParameter;
        }
        try {
            int fault = 48 / 0;
            return adParameter;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Takes no receiver and returns the process-wide FiveAd instance obtained through
     * getSingleton.
     */
    static FiveAd invokeGetSingleton() {
        stepIndex = ((stepSeed + 111) % 128);
        FiveAd singleton = getSingleton();
        stepIndex = ((stepSeed + 35) % 128);
        return singleton;
    }

    /**
     * Delegates to getListener and returns the listener currently set on the ad object, which may
     * be whatever was last passed to invokeSetListener.
     */
    static FiveAdListener invokeGetListener(FiveAdInterface thisObj) {
        stepSeed = ((stepIndex + 15) % 128);
        FiveAdListener listener = getListener(thisObj);
        stepSeed = ((stepIndex + 41) % 128);
        return listener;
    }

    /**
     * Delegates to getAppId and returns the appId field of the given config.
     */
    static String invokeGetAppId(FiveAdConfig thisObj) {
        stepIndex = ((stepSeed + 125) % 128);
        boolean odd = (((stepSeed + 125) % 2) != 0);
        String appId = getAppId(thisObj);
        if (odd) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        stepIndex = ((stepSeed + 47) % 128);
        if (((stepSeed + 47) % 2) != 0) {
            try {
                ((FiveAdBridge) null).superHashCode();
                return appId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appId;
    }

    /**
     * Delegates to getCreativeType and returns the ad object's creative type enum value.
     */
    static CreativeType invokeGetCreativeType(FiveAdInterface thisObj) {
        stepIndex = ((stepSeed + 111) % 128);
        boolean odd = (((stepSeed + 111) % 2) != 0);
        CreativeType creativeType = getCreativeType(thisObj);
        if (odd) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        stepSeed = ((stepIndex + 37) % 128);
        if (((stepIndex + 37) % 2) == 0) {
            try {
                int length = ((Object[]) null).length;
                return creativeType;
            } catch (Throwable e) {
                throw e;
            }
        }
        return creativeType;
    }

    /**
     * Passes the load listener through setLoadListener to the ad object and returns nothing.
     */
    static void invokeSetLoadListener(FiveAdInterface thisObj, FiveAdLoadListener arg) {
        stepSeed = ((stepIndex + 89) % 128);
        boolean even = (((stepIndex + 89) % 2) == 0);
        setLoadListener(thisObj, arg);
        if (even) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        stepSeed = ((stepIndex + 43) % 128);
        if (((stepIndex + 43) % 2) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Works on FiveAdCustomLayout rather than FiveAdInterface, because getAdvertiserName is only
     * called on that type here.
     */
    static String invokeGetAdvertiserName(FiveAdCustomLayout thisObj) {
        stepIndex = ((stepSeed + 77) % 128);
        boolean odd = (((stepSeed + 77) % 2) != 0);
        String advertiserName = getAdvertiserName(thisObj);
        if (odd) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return advertiserName;
    }

    /**
     * Delegates to getFiveAdTag and returns the tag string the ad object reports.
     */
    static String invokeGetFiveAdTag(FiveAdInterface thisObj) {
        stepIndex = ((stepSeed + 19) % 128);
        boolean odd = (((stepSeed + 19) % 2) != 0);
        String fiveAdTag = getFiveAdTag(thisObj);
        if (odd) {
            try {
                int fault = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return fiveAdTag;
    }

    /**
     * Passes the view event listener through setViewEventListener to the ad object and returns
     * nothing.
     */
    static void invokeSetViewEventListener(FiveAdInterface thisObj, FiveAdViewEventListener arg) {
        stepSeed = ((stepIndex + 39) % 128);
        boolean even = (((stepIndex + 39) % 2) == 0);
        setViewEventListener(thisObj, arg);
        if (even) {
            try {
                int fault = 49 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        stepIndex = ((stepSeed + 103) % 128);
    }

    /**
     * The instance name is handed unchanged to LabelSpec, and this class keeps no instance state
     * of its own.
     */
    public FiveAdBridge(String jsInstanceName) {
        super(jsInstanceName);
    }

    /**
     * Returns FiveAd.getSdkSemanticVersion() on both branches, so the token is the Five SDK's
     * version string.
     */
    @Override
    public final String computeToken() {
        stepIndex = ((stepSeed + 119) % 128);
        boolean even = (((stepSeed + 119) % 2) == 0);
        if (even) {
            return FiveAd.getSdkSemanticVersion();
        } else {
            String version = FiveAd.getSdkSemanticVersion();
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
            return version;
        }
    }

    /**
     * Resolves a class name in two steps. The first switch uses name.hashCode() to pick one
     * candidate and then confirms it with equals against a decoded string, so a different name
     * sharing that hash leaves index at -1. The second switch turns index into a class. A name
     * with hash 1942443945 that also equals its decoded string gets index 1 and returns
     * CreativeType.class. A null name throws at hashCode.
     */
    @Override
    final Class loadClassInternal(String name) {
        int index = -1;

        stepIndex = ((stepSeed + 83) % 128);
        // Only thirteen hash values are checked; any other hash falls to default and leaves index
        // at -1.
        switch (name.hashCode()) {
            case -962125644:
                // The xorDecode arguments are built from platform calls instead of literals, and
                // the decoded text is interned before equals compares it.
                if (name.equals(xorDecode((char) TextUtils.indexOf("", ""), ExpandableListView.getPackedPositionChild(0L) + 24,
                        View.getDefaultSize(0, 0) + 111).intern())) {
                    stepIndex = ((stepSeed + 83) % 128);
                    index = 12;
                }
                break;
            case -939888073:
                if (name.equals(decodeString("", true, new int[]{}).intern())) {
                    index = 2;
                }
                break;
            case -853874964:
                if (name.equals(decodeString("", false, new int[]{}).intern())) {
                    index = 5;
                }
                break;
            case -624329424:
                if (name.equals(decodeString("", false, new int[]{}).intern())) {
                    index = 3;
                }
                break;
            case -189625759:
                if (name.equals(xorDecode((char) (android.os.Process.myPid() >> 22),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18, 62 - View.MeasureSpec.getMode(0))
                        .intern())) {
                    stepSeed = ((stepIndex + 113) % 128);
                    index = 7;
                }
                break;
            case -6611420:
                if (name.equals(xorDecode((char) View.getDefaultSize(0, 0), 14 - android.os.Process.getGidForName(""),
                        47 - View.resolveSize(0, 0)).intern())) {
                    stepIndex = ((stepSeed + 101) % 128);
                    index = 6;
                }
                break;
            // Braces give this case its own scope so keyChar and the locals below can be declared
            // again in case 1252059573.
            case 636996201: {
                char keyChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 5876);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long threadTime = SystemClock.currentThreadTimeMillis();
                // The two nested ternaries collapse a float and a long into a sign of -1, 0 or 1,
                // which is then added to the decode length and subtracted from the offset.
                if (name.equals(xorDecode(keyChar, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 14,
                        81 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
                    index = 8;
                }
                break;
            }
            case 890103511:
                if (name.equals(xorDecode((char) View.resolveSize(0, 0), 35 - KeyEvent.keyCodeFromString(""),
                        12 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    index = 4;
                }
                break;
            case 1252059573: {
                char keyChar = (char) (KeyEvent.keyCodeFromString("") + 54520);
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(xorDecode(keyChar, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16,
                        94 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    index = 9;
                }
                break;
            }
            case 1508614908:
                if (name.equals(decodeString("", false, new int[]{}).intern())) {
                    index = 10;
                }
                break;
            case 1835584239:
                if (name.equals(decodeString("", false, new int[]{}).intern())) {
                    index = 11;
                }
                break;
            case 1942443945:
                if (name.equals(xorDecode((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 33111),
                        12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        ViewConfiguration.getLongPressTimeout() >> 16).intern())) {
                    index = 1;
                }
                break;
            case 2104624789:
                if (name.equals(decodeString("", false, new int[]{}).intern())) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        // Index values are arbitrary tags tying each confirmed name to one SDK class; the two
        // switches must agree on them.
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            // Tags 3 and 4 both resolve to FiveAdCustomLayout, so two different names load the
            // same class.
            case 4: {
                Class<FiveAdCustomLayout> ret = FiveAdCustomLayout.class;
                stepIndex = ((stepSeed + 67) % 128);
                return ret;
            }
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            // Reached for every unmatched name, including a hash match whose equals check failed;
            // callers get null rather than an exception.
            default: {
                stepIndex = ((stepSeed + 61) % 128);
                return null;
            }
        }
    }

    /**
     * Builds a new HashMap on every call, keyed by decoded, interned names. Getter handlers take
     * the receiver from args.get(0); setter handlers also take the value from args.get(1) and
     * return null. A missing argument throws IndexOutOfBoundsException, and a wrong type throws
     * ClassCastException. No handler reads context. If two decoded keys were equal, put would keep
     * only the later handler.
     */
    @Override
    final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> handlerMap = new HashMap<>();
        handlerMap.put(decodeString("", false, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // The first argument must be a FiveAdConfig, not a FiveAdInterface, because appId
                // is read from the config object.
                return invokeGetAppId((FiveAdConfig) args.get(0));
            }
        });
        handlerMap.put(decodeString("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return invokeGetSlotId((FiveAdInterface) args.get(0));
            }
        });
        handlerMap.put(xorDecode((char) (35187 - android.os.Process.getGidForName("")),
                ExpandableListView.getPackedPositionGroup(0L) + 21, 134 - (ViewConfiguration.getWindowTouchSlop() >> 8))
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return invokeGetFiveAdTag((FiveAdInterface) args.get(0));
            }
        });
        handlerMap.put(xorDecode((char) (TextUtils.lastIndexOf("", '0') + 1), (ViewConfiguration.getJumpTapTimeout() >> 16) + 30,
                155 - TextUtils.getOffsetAfter("", 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return invokeGetCreativeType((FiveAdInterface) args.get(0));
            }
        });
        // These values only feed the sign ternaries below, which turn each one into -1, 0 or 1
        // before it adjusts the key, length and offset passed to xorDecode.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        float secondFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlerMap.put(xorDecode((char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11340),
                30 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1) + 185).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return invokeGetAdParameter((FiveAdInterface) args.get(0));
            }
        });
        handlerMap.put(decodeString("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return invokeGetListener((FiveAdInterface) args.get(0));
            }
        });
        handlerMap.put(decodeString("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Setter handlers have no result to return, so the caller always receives null
                // from them.
                invokeSetListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });
        handlerMap.put(decodeString("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return invokeGetSingleton();
            }
        });
        // The key character and the length adjustment are computed into locals first, and
        // xorDecode receives them together with a colour channel of 0 offset by 214.
        char layoutKey = (char) (29127 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlerMap.put(xorDecode(layoutKey, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 34, Color.green(0) + 214)
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return invokeGetAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        });
        handlerMap.put(decodeString("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                invokeSetLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });
        // As above, the inputs for the view event listener key are taken into locals before
        // decoding.
        char viewEventKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float complexValue = TypedValue.complexToFloat(0);
        long secondElapsedRealtime = SystemClock.elapsedRealtime();
        handlerMap.put(xorDecode(viewEventKey, 20 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                250 - (secondElapsedRealtime < 0L ? -1 : secondElapsedRealtime == 0L ? 0 : 1)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                invokeSetViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });
        // The counter is advanced only after all twelve entries have been put, just before the map
        // is returned.
        stepSeed = ((stepIndex + 119) % 128);
        return handlerMap;
    }

    /**
     * Reads the public appId field directly instead of calling a getter; a null config throws
     * NullPointerException here.
     */
    private static String getAppId(FiveAdConfig thisObj) {
        stepIndex = ((stepSeed + 97) % 128);
        String appId = thisObj.appId;
        stepIndex = ((stepSeed + 43) % 128);
        if (((stepSeed + 43) % 2) == 0) {
            return appId;
        }
        try {
            ((FiveAdBridge) null).superHashCode();
            return appId;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls getSlotId on the ad object; a null ad object throws NullPointerException at this call.
     */
    private static String getSlotId(FiveAdInterface thisObj) {
        stepIndex = ((stepSeed + 69) % 128);
        String slotId = thisObj.getSlotId();
        stepIndex = ((stepSeed + 17) % 128);
        return slotId;
    }

    /**
     * Reads the tag through getFiveAdTag on the ad object and returns it unchanged.
     */
    private static String getFiveAdTag(FiveAdInterface thisObj) {
        stepSeed = ((stepIndex + 41) % 128);
        boolean even = (((stepIndex + 41) % 2) == 0);
        String fiveAdTag = thisObj.getFiveAdTag();
        if (even) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return fiveAdTag;
    }

    /**
     * Reads the creative type through the SDK interface; the enum value is returned as-is to the
     * handler.
     */
    private static CreativeType getCreativeType(FiveAdInterface thisObj) {
        stepSeed = ((stepIndex + 55) % 128);
        CreativeType creativeType = thisObj.getCreativeType();
        stepIndex = ((stepSeed + 75) % 128);
        if (((stepSeed + 75) % 2) != 0) {
            try {
                ((FiveAdBridge) null).superHashCode();
                return creativeType;
            } catch (Throwable e) {
                throw e;
            }
        }
        return creativeType;
    }

    /**
     * Reads the ad parameter string through the SDK interface and returns it unchanged.
     */
    private static String getAdParameter(FiveAdInterface thisObj) {
        stepSeed = ((stepIndex + 39) % 128);
        boolean even = (((stepIndex + 39) % 2) == 0);
        String adParameter = thisObj.getAdParameter();
        if (even) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        stepIndex = ((stepSeed + 35) % 128);
        return adParameter;
    }

    /**
     * Returns the listener the SDK holds for this ad object.
     */
    private static FiveAdListener getListener(FiveAdInterface thisObj) {
        stepSeed = ((stepIndex + 105) % 128);
        boolean even = (((stepIndex + 105) % 2) == 0);
        FiveAdListener listener = thisObj.getListener();
        if (even) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        stepIndex = ((stepSeed + 73) % 128);
        return listener;
    }

    /**
     * Installs the listener on the ad object through the SDK setter; whatever listener was set
     * before is the SDK's concern.
     */
    private static void setListener(FiveAdInterface thisObj, FiveAdListener arg) {
        stepSeed = ((stepIndex + 91) % 128);
        thisObj.setListener(arg);
        stepSeed = ((stepIndex + 9) % 128);
        if (((stepIndex + 9) % 2) != 0) {
            return;
        }
        try {
            int fault = 22 / 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls the static FiveAd.getSingleton(), so no receiver argument is needed anywhere on this
     * path.
     */
    private static FiveAd getSingleton() {
        stepSeed = ((stepIndex + 23) % 128);
        FiveAd singleton = FiveAd.getSingleton();
        stepIndex = ((stepSeed + 73) % 128);
        return singleton;
    }

    /**
     * Calls getAdvertiserName on the custom layout object and returns the name.
     */
    private static String getAdvertiserName(FiveAdCustomLayout thisObj) {
        stepIndex = ((stepSeed + 61) % 128);
        String advertiserName = thisObj.getAdvertiserName();
        stepSeed = ((stepIndex + 31) % 128);
        if (((stepIndex + 31) % 2) == 0) {
            try {
                int fault = 74 / 0;
                return advertiserName;
            } catch (Throwable e) {
                throw e;
            }
        }
        return advertiserName;
    }

    /**
     * Installs the view event listener through the SDK setter.
     */
    private static void setViewEventListener(FiveAdInterface thisObj, FiveAdViewEventListener arg) {
        stepIndex = ((stepSeed + 41) % 128);
        thisObj.setViewEventListener(arg);
        stepSeed = ((stepIndex + 25) % 128);
    }

    /**
     * Installs the load listener through the SDK setter.
     */
    private static void setLoadListener(FiveAdInterface thisObj, FiveAdLoadListener arg) {
        stepIndex = ((stepSeed + 113) % 128);
        boolean odd = (((stepSeed + 113) % 2) != 0);
        thisObj.setLoadListener(arg);
        if (odd) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rebuilds a string from charTable: params holds offset, length, shift and rotation.
    private static String decodeString(String mask, boolean reverse, int[] params) {
        // The whole body sits in one try, so any failure, including a checked exception from
        // getBytes, leaves through rethrow with its original type.
        try {
            // A null mask yields null bytes and skips the bit-unpack step below.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            // BitUnpackState.index is a shared static loop counter, so the lock keeps two decodes
            // from moving it at the same time.
            synchronized (BitUnpackState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Copies length characters starting at offset; if offset + length passes the end
                // of charTable, this throws and the error goes through rethrow.
                System.arraycopy(table, offset, chars, 0, length);
                // Each output char is twice the input char, plus 1 when the mask byte is 1, minus
                // the previous output. Inputs {3, 5} with mask {1, 0} give 6 + 1 - 0 = 7, then 10
                // - 7 = 3. The mask must be at least length bytes long.
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    BitUnpackState.index = 0;
                    char previous = '\0';
                    while (BitUnpackState.index < length) {
                        if (maskBytes[BitUnpackState.index] == 1) {
                            decoded[BitUnpackState.index] = (char) ((chars[BitUnpackState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BitUnpackState.index] = (char) ((chars[BitUnpackState.index] << 1) - previous);
                        }
                        previous = decoded[BitUnpackState.index];
                        BitUnpackState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: the chars from rotation onward move to the
                // front, and the first rotation chars move to the tail. With length 5 and rotation
                // 2, "abcde" becomes "cdeab". A rotation larger than length makes tail negative
                // and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, so swapping these two steps would give a different
                // string.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < length) {
                        reversed[BitUnpackState.index] = chars[length - BitUnpackState.index - 1];
                        BitUnpackState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char as the last step. With a shift of 3, 'e'
                // (101) becomes 'b' (98). The loop reads params[2] again, which holds the same
                // value as shift.
                if (shift > 0) {
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < length) {
                        chars[BitUnpackState.index] = (char) (chars[BitUnpackState.index] - params[2]);
                        BitUnpackState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw here only tells the compiler that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    // Rebuilds a string by XOR-ing xorTable entries with the key and the position.
    private static String xorDecode(char key, int length, int offset) {
        // Each output char is the table entry at offset + i, XOR position i times xorKey, XOR key.
        // The long result is cut to its low 16 bits. At position 0 the xorKey term is zero, so the
        // first char is the table entry XOR key.
        String result;
        // IndexedXorState.index is shared static state, so the loop runs under its lock.
        synchronized (IndexedXorState.lock) {
            // A negative length throws NegativeArraySizeException here, and a range past the end
            // of xorTable throws inside the loop.
            char[] chars = new char[length];
            IndexedXorState.index = 0;
            while (IndexedXorState.index < length) {
                chars[IndexedXorState.index] = (char) (int) (xorTable[IndexedXorState.index + offset] ^ IndexedXorState.index * xorKey ^ key);
                IndexedXorState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Casts the throwable to the type variable T, a cast that has no effect at run time, so the
     * original exception, checked or not, propagates unchanged without being declared. The
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls LabelSpec's hashCode for the current instance. It is private and takes no arguments,
     * and it is reached only from this class's static methods.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
