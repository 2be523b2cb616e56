package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MediationBridge extends ScriptBridge
{
    private static char xorMask;
    private static long xorKey;
    private static long pendingLong;
    private static int pendingInt;
    // Counters only ever advance by odd steps, so stateA stays even and stateB stays odd.
    private static int stateA;
    private static int stateB;

    @Override
    public final Class loadClassInternal(String className) {
        Class cls = null;
        int param;
        switch (className.hashCode()) {
            case -1879025222:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "",
                        1999818087 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern())) {
                    param = 19;
                } else {
                    param = -1;
                }
                break;
            case -1704786309: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decryptBlock("",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 55008).intern())) {
                    param = 4;
                } else {
                    param = -1;
                }
                break;
            }
            case -1678289205:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) Gravity.getAbsoluteGravity(0, 0), "",
                        ViewConfiguration.getScrollDefaultDelay() >> 16, "").intern())) {
                    param = 3;
                } else {
                    param = -1;
                }
                break;
            case -1627944928:
                if (className.equals(decryptBlock("",
                        49463 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    param = 11;
                } else {
                    param = -1;
                }
                break;
            case -1474736959: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decryptBlock("",
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17490).intern())) {
                    stateB = (stateA + 29) % 128;
                    param = 15;
                } else {
                    param = -1;
                }
                break;
            }
            case -1406023077:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) TextUtils.indexOf("", ""), "",
                        ViewConfiguration.getFadingEdgeLength() >> 16, "").intern())) {
                    param = 5;
                } else {
                    param = -1;
                }
                break;
            case -1323215337:
                if (className.equals(decryptBlock("",
                        8819 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    param = 10;
                } else {
                    param = -1;
                }
                break;
            case -1276273849:
                if (className.equals(decryptBlock("", KeyEvent.normalizeMetaState(0) + 18041).intern())) {
                    param = 18;
                } else {
                    param = -1;
                }
                break;
            case -1115843213:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 48829), "",
                        ImageFormat.getBitsPerPixel(0) + 1, "").intern())) {
                    param = 17;
                } else {
                    param = -1;
                }
                break;
            case -755171110:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) (TextUtils.indexOf("", "", 0) + 18161), "",
                        KeyEvent.getDeadChar(0, 0) + 196191014, "").intern())) {
                    param = 14;
                } else {
                    param = -1;
                }
                break;
            case -643050252:
                if (className.equals(decryptBlock("",
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59417).intern())) {
                    param = 7;
                } else {
                    param = -1;
                }
                break;
            case -559540471:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) (15515 - (byte) KeyEvent.getModifierMetaStateMask()), "",
                        TextUtils.getTrimmedLength(""), "").intern())) {
                    param = 24;
                } else {
                    param = -1;
                }
                break;
            case -498060603:
                if (className.equals(decryptBlock("", 18701 - View.resolveSize(0, 0)).intern())) {
                    param = 1;
                } else {
                    param = -1;
                }
                break;
            case 30304559: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "",
                        ViewConfiguration.getJumpTapTimeout() >> 16, "").intern())) {
                    param = 25;
                } else {
                    param = -1;
                }
                break;
            }
            case 149942051:
                if (className.equals(decryptBlock("", TextUtils.indexOf("", '0') + 41132).intern())) {
                    param = 16;
                } else {
                    param = -1;
                }
                break;
            case 334118616:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "",
                        TextUtils.indexOf("", '0', 0, 0) - 1763228236, "").intern())) {
                    stateA = (stateB + 27) % 128;
                    param = 21;
                } else {
                    param = -1;
                }
                break;
            case 663296747:
                if (className.equals(decryptBlock("",
                        2341 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    param = 2;
                } else {
                    param = -1;
                }
                break;
            case 779287609: {
                char capsMode = (char) TextUtils.getCapsMode("", 0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000", capsMode, "",
                        1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "").intern())) {
                    int counter = stateA + 89;
                    stateB = counter % 128;
                    param = counter % 2 == 0 ? 62 : 8;
                } else {
                    param = -1;
                }
                break;
            }
            case 1180349927:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) View.combineMeasuredStates(0, 0), "",
                        ViewConfiguration.getDoubleTapTimeout() >> 16, "").intern())) {
                    param = 9;
                } else {
                    param = -1;
                }
                break;
            case 1297340448:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) Color.alpha(0), "",
                        AndroidCharacter.getMirror('0') - 48, "").intern())) {
                    param = 13;
                } else {
                    param = -1;
                }
                break;
            case 1304950957:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) (View.resolveSize(0, 0) + 41441), "",
                        -2127163977 - Color.alpha(0), "").intern())) {
                    param = 0;
                } else {
                    param = -1;
                }
                break;
            case 1432059210:
                if (className.equals(decryptBlock("", 40277 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    param = 23;
                } else {
                    param = -1;
                }
                break;
            case 1517126868:
                if (className.equals(decryptBlock("",
                        28961 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    stateA = (stateB + 77) % 128;
                    param = 6;
                } else {
                    param = -1;
                }
                break;
            case 1910219460: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) (44407 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), "",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 953452423, "").intern())) {
                    param = 12;
                } else {
                    param = -1;
                }
                break;
            }
            case 1955530641: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) (9769 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), "",
                        android.os.Process.myPid() >> 22, "").intern())) {
                    int counter = stateA + 45;
                    stateB = counter % 128;
                    param = counter % 2 == 0 ? 20 : 26;
                } else {
                    param = -1;
                }
                break;
            }
            case 2019413793:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) (63738 - View.MeasureSpec.makeMeasureSpec(0, 0)), "",
                        726793941 - ImageFormat.getBitsPerPixel(0), "").intern())) {
                    int counter = stateB + 91;
                    stateA = counter % 128;
                    param = counter % 2 == 0 ? 20 : 23;
                } else {
                    param = -1;
                }
                break;
            case 2019599576:
                if (className.equals(decryptString("\u0000\u0000\u0000\u0000",
                        (char) (TextUtils.indexOf("", "", 0, 0) + 39883), "",
                        -1362028539 - TextUtils.indexOf("", '0'), "").intern())) {
                    stateA = (stateB + 115) % 128;
                    param = 22;
                } else {
                    param = -1;
                }
                break;
            default:
                param = -1;
                break;
        }
        switch (param) {
            case 0:
                cls = AbstractAdapter.class;
                break;
            case 1:
                cls = Placement.class;
                break;
            case 2:
            case 3:
                cls = ControllerActivity.class;
                break;
            case 4:
            case 5:
                cls = InterstitialActivity.class;
                break;
            case 6:
            case 7:
                cls = OpenUrlActivity.class;
                break;
            case 8:
            case 9:
                stateB = (stateA + 13) % 128;
                cls = IronSourceBannerLayout.class;
                break;
            case 10:
                stateA = (stateB + 117) % 128;
                cls = ISBannerSize.class;
                break;
            case 11:
                cls = BannerListener.class;
                break;
            case 12:
                cls = BannerSmashListener.class;
                break;
            case 13:
                cls = InterstitialListener.class;
                break;
            case 14:
                cls = OfferwallListener.class;
                break;
            case 15:
                cls = RewardedVideoListener.class;
                break;
            case 16:
                cls = IronSource.class;
                break;
            case 17:
                cls = ImpressionData.class;
                break;
            case 18:
                cls = ImpressionDataListener.class;
                break;
            case 19:
            case 20:
                cls = DTBAdView.class;
                break;
            case 21:
                cls = LevelPlayBannerListener.class;
                break;
            case 22:
                cls = LevelPlayInterstitialListener.class;
                break;
            case 23:
                cls = LevelPlayRewardedVideoAutomaticListener.class;
                break;
            case 24:
                cls = LevelPlayRewardedVideoListener.class;
                break;
            case 25:
                cls = LevelPlayRewardedVideoManualListener.class;
                break;
            case 26:
                cls = AdInfo.class;
                break;
        }
        return cls;
    }

    @Override
    public final String computeToken() {
        int counter = stateB + 103;
        stateA = counter % 128;
        String sdkVersion = IronSourceUtils.getSDKVersion();
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        counter = stateB + 55;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return sdkVersion;
    }

    @Override
    final Map<String, ScriptBridge.Handler> getHandlers() {
        Map<String, ScriptBridge.Handler> hashMap = new HashMap<>();
        hashMap.put(decryptString("\u0000\u0000\u0000\u0000", (char) (Color.rgb(0, 0, 0) + 16806016), "",
                View.MeasureSpec.getMode(0), "").intern(),
                new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return getPlacementNameFromPlacement((Placement) list.get(0));
            }
        });
        hashMap.put(decryptBlock("",
                20681 - (android.os.Process.myTid() >> 22)).intern(), new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return getIBPlacementName((IronSourceBannerLayout) list.get(0));
            }
        });
        hashMap.put(decryptBlock("",
                30781 - Gravity.getAbsoluteGravity(0, 0)).intern(), new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return getImpressionAllData((ImpressionData) list.get(0));
            }
        });
        char touchSlopChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
        float complexToFloat = TypedValue.complexToFloat(0);
        hashMap.put(decryptString("\u0000\u0000\u0000\u0000", touchSlopChar, "",
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1748116451, "").intern(),
                new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                addImpressionListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        char rgbChar = (char) (Color.rgb(0, 0, 0) + 16835877);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        hashMap.put(decryptString("\u0000\u0000\u0000\u0000", rgbChar, "",
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1, "").intern(),
                new ScriptBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                removeImpressionListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        stateB = (stateA + 3) % 128;
        return hashMap;
    }

    private static String getPlacementNameFromPlacement(Placement placement) {
        if (placement == null) {
            return null;
        }
        int counter = stateB + 113;
        stateA = counter % 128;
        boolean even = counter % 2 == 0;
        String placementName = placement.getPlacementName();
        if (!even) {
            ((MediationBridge) null).superHashCode();
        }
        counter = stateA + 77;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            ((MediationBridge) null).superHashCode();
        }
        return placementName;
    }

    private static String getIBPlacementName(IronSourceBannerLayout ironSourceBannerLayout) {
        stateB = (stateA + 83) % 128;
        String placementName = ironSourceBannerLayout.getPlacementName();
        stateB = (stateA + 47) % 128;
        return placementName;
    }

    private static JSONObject getImpressionAllData(ImpressionData impressionData) {
        stateB = (stateA + 105) % 128;
        JSONObject allData = impressionData.getAllData();
        stateB = (stateA + 123) % 128;
        return allData;
    }

    private static void addImpressionListener(ImpressionDataListener impressionDataListener) {
        stateB = (stateA + 5) % 128;
        IronSource.addImpressionDataListener(impressionDataListener);
        int counter = stateB + 121;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            ((MediationBridge) null).superHashCode();
        }
    }

    private static void removeImpressionListener(ImpressionDataListener impressionDataListener) {
        int counter = stateA + 99;
        stateB = counter % 128;
        boolean even = counter % 2 == 0;
        IronSource.removeImpressionDataListener(impressionDataListener);
        if (even) {
            int quotient = 75 / 0;
        }
    }

    public MediationBridge(String token) {
        super(token);
    }

    // Decodes an obfuscated string literal using the shared cipher state.
    private static String decryptString(String keySeed, char xorKey, String ciphertext, int seedOffset,
                                        String contextKey) {
        char[] textChars = contextKey != null ? contextKey.toCharArray() : null;
        char[] keyChars = ciphertext != null ? ciphertext.toCharArray() : null;
        char[] seedChars = keySeed != null ? keySeed.toCharArray() : null;

        synchronized (CipherState.lock) {
            char[] text = (char[]) textChars.clone();
            char[] seed = (char[]) seedChars.clone();
            text[0] ^= xorKey;
            seed[2] += seedOffset;
            int len = keyChars.length;
            char[] result = new char[len];
            CipherState.index = 0;
            while (CipherState.index < len) {
                int res1 = (CipherState.index + 2) % 4;
                int res2 = (CipherState.index + 3) % 4;
                CipherState.mixed = (char) ((text[CipherState.index % 4] * 32718 + seed[res1]) % 65535);
                seed[res2] = (char) ((text[res2] * 32718 + seed[res1]) / 65535);
                text[res2] = CipherState.mixed;
                result[CipherState.index] = (char) (text[res2] ^ keyChars[CipherState.index] ^ pendingLong
                        ^ pendingInt ^ xorMask);
                CipherState.index++;
            }
            textChars = result;
        }
        return new String(textChars);
    }

    // Decodes an obfuscated string literal with a position-dependent xor.
    private static String decryptBlock(String contextKey, int step) {
        char[] keyChars = contextKey != null ? contextKey.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.step = step;
            char[] result = new char[keyChars.length];
            XorState.index = 0;
            while (XorState.index < keyChars.length) {
                result[XorState.index] = (char) (keyChars[XorState.index] ^ XorState.index * XorState.step ^ xorKey);
                XorState.index++;
            }
            keyChars = result;
        }
        return new String(keyChars);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        xorKey = -1749836709033338827L;
        xorMask = '\u906e';
        pendingLong = 0L;
        pendingInt = 0;
        stateA = 0;
        stateB = 1;
    }
}
