/*
 * Connects the Spec contract to the Amazon advertising SDK. computeToken matches the version from
 * AdRegistration against a pattern, loadClassInternal maps a label to an Amazon SDK class or to
 * one of the two inner wrappers, and getHandlers returns named handlers that mostly read one value
 * from a DTBAdResponse, DTBAdSize or ApsAd. Every pattern, class label and handler key is rebuilt
 * by decryptString from the static table and key, so the static initializer must succeed first.
 * TrackingExecutor and TrackingFetchMap report each execute or put through the owner's dispatch
 * with the caller's CallContext, then delegate to the real implementation.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Spec subclass for the Amazon SDK that overrides four hooks: computeToken, getSdkVersion,
 * loadClassInternal and getHandlers. Its state is only the shared static table and key, so any
 * number of instances behave alike apart from the label passed to Spec.
 */
public final class AmazonBidHandler extends Spec {
    /**
     * Read-only source characters for decryptString, filled once in the static initializer. Every
     * offset plus length used by a caller must stay within its 1191 slots, or decryptString throws
     * ArrayIndexOutOfBoundsException partway through.
     */
    private static char[] cipherTable;
    /**
     * Multiplied by each character position in decryptString; the long product is XORed in and
     * then cut down to 16 bits by the char cast.
     */
    private static long cipherKey;

    static {
        // Runs before any method of the class can be used. Any throwable is rethrown through
        // sneakyThrow, so class initialization fails instead of leaving cipherTable null for later
        // calls.
        try {
            // The size must match the count read below and must cover the highest offset plus
            // length used anywhere in the class.
            char[] table = new char[1191];
            // asCharBuffer reads two bytes per char in ByteBuffer's default big-endian order.
            // get(table, 0, 1191) therefore needs at least 2382 bytes, otherwise it throws
            // BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1191);
            cipherTable = table;
            // Set only after the table was read without error, so the table and the key are either
            // both set or initialization fails.
            cipherKey = 3777522177166188068L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the label straight to Spec and adds no state of its own.
     */
    public AmazonBidHandler(String label) {
        super(label);
    }

    // Matches the SDK version against a decoded pattern and returns its first group, or null.
    @Override
    public final String computeToken() {
        // Goes through the overridable getSdkVersion rather than AdRegistration directly, so both
        // methods see the same version source.
        String version = getSdkVersion();
        char key = (char) TextUtils.getTrimmedLength("");
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The pattern is decoded and compiled on every call. The length argument depends on the
        // sign of the global-action key timeout: a positive timeout gives 14 - 1 = 13 characters,
        // zero gives 14 and a negative value gives 15.
        Matcher matcher = Pattern.compile(decryptString(key,
                14 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                View.MeasureSpec.getSize(0)).intern()).matcher(version);
        // matches() requires the whole version string to fit the pattern, not just a substring,
        // and the pattern must define at least one capturing group for group(1) to be valid.
        if (matcher.matches()) {
            return matcher.group(1);
        }
        // Callers get null, not an exception, when the installed SDK version does not fit the
        // expected shape.
        return null;
    }

    @Override
    public final String getSdkVersion() {
        // The version string that computeToken parses.
        return AdRegistration.getVersion();
    }

    // The hash narrows down the candidate before the decoded name is compared.
    @Override
    final Class loadClassInternal(String label) {
        // The hash only picks a single candidate arm. The equals test against the freshly decoded
        // name is what confirms the match, because different strings can share a hash. Each case
        // value must equal the hashCode of the string its arm decodes, otherwise that arm can
        // never be reached. DTBActivity, DTBAdActivity, DTBInterstitialActivity, DTBAdView,
        // ApsAdActivity and ApsInterstitialActivity are each returned from two arms, so two
        // different labels resolve to the same class.
        switch (label.hashCode()) {
            case -2137858584:
                if (label.equals(decryptString((char) (13664 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        TextUtils.indexOf("", '0', 0, 0) + 12, (byte) KeyEvent.getModifierMetaStateMask() + 205)
                        .intern())) {
                    return DTBAdLoader.class;
                }
                break;
            // The braces give each arm its own scope, so locals such as key and length can be
            // declared again in later arms.
            case -2133119933:
                {
                    char key = (char) TextUtils.getTrimmedLength("");
                    float length = PointF.length(0.0F, 0.0F);
                    if (label.equals(decryptString(key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15,
                            Drawable.resolveOpacity(0, 0) + 673).intern())) {
                        return ApsAdController.class;
                    }
                    break;
                }
            case -1987686071:
                {
                    char key = (char) (TextUtils.indexOf("", "") + 18259);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (label.equals(decryptString(key,
                            13 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            481 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        return DTBAdListener.class;
                    }
                    break;
                }
            case -1885106463:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an
                    // int. The length is therefore 16777227 - 16777216 = 11.
                    int length = Color.rgb(0, 0, 0) + 16777227;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (label.equals(decryptString(key, length,
                            26 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                            .intern())) {
                        return DTBActivity.class;
                    }
                    break;
                }
            case -1879113962:
                if (label.equals(decryptString((char) (TextUtils.indexOf("", "") + 40364),
                        9 - View.combineMeasuredStates(0, 0), 280 - ExpandableListView.getPackedPositionGroup(0L))
                        .intern())) {
                    return DTBAdSize.class;
                }
                break;
            case -1879025222:
                {
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    int length = TextUtils.getOffsetBefore("", 0) + 9;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (label.equals(decryptString(key, length,
                            241 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        return DTBAdView.class;
                    }
                    break;
                }
            case -1554728876:
                if (label.equals(decryptString((char) (61582 - ExpandableListView.getPackedPositionType(0L)),
                        45 - TextUtils.getTrimmedLength(""), TextUtils.lastIndexOf("", '0') + 95).intern())) {
                    return DTBInterstitialActivity.class;
                }
                break;
            case -1464660218:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (label.equals(decryptString((char) ((complexToFraction > 0.0F ? 1
                            : complexToFraction == 0.0F ? 0 : -1) + 38335), KeyEvent.keyCodeFromString("") + 29,
                            View.combineMeasuredStates(0, 0) + 394).intern())) {
                        return DTBAdBaseInterstitialListener.class;
                    }
                    break;
                }
            case -1358954558:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (label.equals(decryptString((char) (37040
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            312 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        return DTBFetchFactory.class;
                    }
                    break;
                }
            case -1293925587:
                if (label.equals(decryptString((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        View.combineMeasuredStates(0, 0) + 23, ImageFormat.getBitsPerPixel(0) + 72).intern())) {
                    return DTBInterstitialActivity.class;
                }
                break;
            case -1291566264:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (label.equals(decryptString(
                            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            12 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 741).intern())) {
                        return ApsAdRequest.class;
                    }
                    break;
                }
            case -1092884085:
                if (label.equals(decryptString((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 4518),
                        35 - View.combineMeasuredStates(0, 0), 152 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    return DTBAdActivity.class;
                }
                break;
            case -1090060454:
                if (label.equals(decryptString((char) (View.getDefaultSize(0, 0) + 2964),
                        12 - KeyEvent.keyCodeFromString(""), 215 - View.MeasureSpec.makeMeasureSpec(0, 0))
                        .intern())) {
                    return DTBAdRequest.class;
                }
                break;
            case -832298225:
                {
                    char key = (char) (28015 - Color.alpha(0));
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (label.equals(decryptString(key, length,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 494).intern())) {
                        // Resolves to the inner wrapper class defined below rather than to an
                        // Amazon SDK type.
                        return TrackingFetchMap.class;
                    }
                    break;
                }
            case -791598050:
                {
                    char key = (char) (TextUtils.indexOf("", '0') + 1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (label.equals(decryptString(key,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10,
                            721 - TextUtils.indexOf("", "", 0)).intern())) {
                        return ApsAdFormat.class;
                    }
                    break;
                }
            case -723985259:
                {
                    char key = (char) (52541 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    float length = PointF.length(0.0F, 0.0F);
                    if (label.equals(decryptString(key, 11 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            341 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        return DTBRenderer.class;
                    }
                    break;
                }
            case -696695160:
                if (label.equals(decryptString((char) (ExpandableListView.getPackedPositionChild(0L) + 57760),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 33,
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 38).intern())) {
                    return DTBActivity.class;
                }
                break;
            case -694845532:
                {
                    char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 45996);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (label.equals(decryptString(key,
                            12 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            TextUtils.indexOf("", "") + 139).intern())) {
                        return DTBAdActivity.class;
                    }
                    break;
                }
            case -466918522:
                {
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int length = TextUtils.lastIndexOf("", '0', 0, 0) + 24;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (label.equals(decryptString(key, length,
                            372 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        return DTBAdBaseBannerListener.class;
                    }
                    break;
                }
            case -341719851:
                {
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    int length = TextUtils.getCapsMode("", 0, 0) + 19;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (label.equals(decryptString(key, length,
                            353 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                        return DTBAdBannerListener.class;
                    }
                    break;
                }
            case -300800492:
                // Addition binds tighter than the shift, so this is (priority + 20) >> 6. Linux
                // thread priorities run from -20 to 19, so the sum is 0 to 39 and the shift yields
                // 0, which gives key 7232.
                if (label.equals(decryptString((char) (7232 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                        Drawable.resolveOpacity(0, 0) + 17, TextUtils.indexOf("", '0', 0) + 512).intern())) {
                    // Like the arm for TrackingFetchMap, this returns an inner wrapper class of
                    // this handler.
                    return TrackingExecutor.class;
                }
                break;
            case -197992833:
                {
                    char key = (char) TextUtils.indexOf("", "", 0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (label.equals(decryptString(key, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23,
                            Gravity.getAbsoluteGravity(0, 0) + 528).intern())) {
                        return ApsInterstitialActivity.class;
                    }
                    break;
                }
            case -27446238:
                {
                    char key = (char) View.MeasureSpec.getMode(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (label.equals(decryptString(key,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20,
                            436 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        return DTBAdExpandedListener.class;
                    }
                    break;
                }
            case 66052:
                if (label.equals(decryptString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        ImageFormat.getBitsPerPixel(0) + 4, View.MeasureSpec.getSize(0) + 665).intern())) {
                    return Aps.class;
                }
                break;
            case 63478087:
                {
                    char key = (char) Gravity.getAbsoluteGravity(0, 0);
                    int length = TextUtils.getTrimmedLength("") + 5;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (label.equals(decryptString(key, length,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 667).intern())) {
                        return ApsAd.class;
                    }
                    break;
                }
            case 355568411:
                if (label.equals(decryptString((char) TextUtils.indexOf("", ""),
                        13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        688 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    return ApsAdListener.class;
                }
                break;
            case 568188517:
                {
                    char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The comparison is against -1, not 0, so any non-negative thread CPU time
                    // counts as "greater" and yields 1 + 14 = 15.
                    if (label.equals(decryptString(key,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 14,
                            Gravity.getAbsoluteGravity(0, 0) + 326).intern())) {
                        return DTBFetchManager.class;
                    }
                    break;
                }
            case 620798166:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // With the same -1 threshold, a non-negative thread time gives 1 - 1 = 0 as
                    // the key character.
                    if (label.equals(decryptString((char) ((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 13,
                            View.combineMeasuredStates(0, 0) + 227).intern())) {
                        return DTBAdResponse.class;
                    }
                    break;
                }
            case 788901082:
                {
                    char key = (char) (9281 - View.combineMeasuredStates(0, 0));
                    // Using the same black value as above, -16777203 - (-16777216) = 13
                    // characters.
                    int length = -16777203 - Color.rgb(0, 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (label.equals(decryptString(key, length,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 423).intern())) {
                        return DTBAdCallback.class;
                    }
                    break;
                }
            case 1036908700:
                // '0' has no mirrored form, so getMirror returns it unchanged (code 48), and the
                // length is 48 - 34 = 14.
                if (label.equals(decryptString((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36455),
                        AndroidCharacter.getMirror('0') - 34, (ViewConfiguration.getJumpTapTimeout() >> 16) + 13)
                        .intern())) {
                    return AdRegistration.class;
                }
                break;
            case 1251356764:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (label.equals(decryptString((char) (35841
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42,
                            android.os.Process.getGidForName("") + 616).intern())) {
                        return ApsAdActivity.class;
                    }
                    break;
                }
            case 1306698049:
                if (label.equals(decryptString((char) (22151 - TextUtils.indexOf("", '0', 0)),
                        16 - TextUtils.indexOf("", '0'), (ViewConfiguration.getWindowTouchSlop() >> 8) + 187)
                        .intern())) {
                    return DTBAdInterstitial.class;
                }
                break;
            case 1328085269:
                if (label.equals(decryptString((char) (Color.green(0) + 11850),
                        25 - (android.os.Process.myTid() >> 22), TextUtils.indexOf("", '0', 0, 0) + 458).intern())) {
                    return DTBAdInterstitialListener.class;
                }
                break;
            case 1340383521:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char key = (char) (56151 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9;
                    long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                    if (label.equals(decryptString(key, length,
                            (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 731).intern())) {
                        return ApsAdType.class;
                    }
                    break;
                }
            case 1340427404:
                {
                    char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int length = KeyEvent.keyCodeFromString("") + 9;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (label.equals(decryptString(key, length,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 656).intern())) {
                        return ApsAdView.class;
                    }
                    break;
                }
            case 1600627740:
                {
                    char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 1070);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (label.equals(decryptString(key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19,
                            View.resolveSizeAndState(0, 0, 0) + 701).intern())) {
                        return ApsAdRequestListener.class;
                    }
                    break;
                }
            case 1648408950:
                if (label.equals(decryptString((char) (47290 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        13 - Color.alpha(0), TextUtils.indexOf("", "", 0) + 602).intern())) {
                    return ApsAdActivity.class;
                }
                break;
            case 1713728997:
                if (label.equals(decryptString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 20489),
                        51 - (ViewConfiguration.getTouchSlop() >> 8), 550 - TextUtils.indexOf("", '0', 0, 0))
                        .intern())) {
                    return ApsInterstitialActivity.class;
                }
                break;
            case 2019413793:
                if (label.equals(decryptString((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17072),
                        android.os.Process.getGidForName("") + 32, ImageFormat.getBitsPerPixel(0) + 250)
                        .intern())) {
                    return DTBAdView.class;
                }
                break;
            case 2144664800:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (label.equals(decryptString((char) (1
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21,
                            289 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        return DTBAdViewSupportClient.class;
                    }
                    break;
                }
            default:
                break;
        }
        // Reached for labels with an unknown hash and for hash collisions that fail the equals
        // check. Callers must handle null.
        return null;
    }

    @Override
    final Map<String, Spec.Handler> getHandlers() {
        Map<String, Spec.Handler> handlers = new HashMap<>();
        handlers.put(decryptString((char) TextUtils.getCapsMode("", 0, 0), 8 - TextUtils.lastIndexOf("", '0', 0, 0),
                Gravity.getAbsoluteGravity(0, 0) + 753).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                // Ignores args and callback and reads the app key registered with AdRegistration.
                return getAppKey();
            }
        });
        handlers.put(decryptString((char) (Gravity.getAbsoluteGravity(0, 0) + 38549), 23 - View.MeasureSpec.getMode(0),
                TextUtils.lastIndexOf("", '0') + 763).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                // Takes no arguments and returns the DTBFetchFactory from getInstance.
                return getFetchFactory();
            }
        });
        handlers.put(decryptString((char) (KeyEvent.getDeadChar(0, 0) + 56086),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18, 785 - Color.alpha(0)).intern(),
                new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                // Expects a DTBAdResponse at position 0. This and the next eight handlers simply
                // forward to the extract helpers below.
                return extractBidId((DTBAdResponse) args.get(0));
            }
        });
        // Color.rgb(0, 0, 0) is -16777216, so the key character here is -16777216 - (-16777216) =
        // 0.
        handlers.put(decryptString((char) (-16777216 - Color.rgb(0, 0, 0)), (ViewConfiguration.getTapTimeout() >> 16) + 23,
                803 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractCrid((DTBAdResponse) args.get(0));
            }
        });
        char impressionKey = (char) Drawable.resolveOpacity(0, 0);
        int impressionLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 26;
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decryptString(impressionKey, impressionLength,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 826).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractImpressionUrl((DTBAdResponse) args.get(0));
            }
        });
        char renderingMapKey = (char) KeyEvent.normalizeMetaState(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        handlers.put(decryptString(renderingMapKey, 26 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                852 - View.getDefaultSize(0, 0)).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractRenderingMap((DTBAdResponse) args.get(0));
            }
        });
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlers.put(decryptString((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                View.combineMeasuredStates(0, 0) + 28, 877 - (ViewConfiguration.getPressedStateDuration() >> 16))
                .intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractRenderingBundle((DTBAdResponse) args.get(0));
            }
        });
        char videoParamsKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float videoParamsFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlers.put(decryptString(videoParamsKey,
                37 - (videoParamsFraction > 0.0F ? 1 : videoParamsFraction == 0.0F ? 0 : -1),
                905 - View.resolveSizeAndState(0, 0, 0)).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractVideoParams((DTBAdResponse) args.get(0));
            }
        });
        handlers.put(decryptString((char) (59083 - Gravity.getAbsoluteGravity(0, 0)), 16 - TextUtils.indexOf("", ""),
                TextUtils.lastIndexOf("", '0') + 943).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractDtbAdSizes((DTBAdResponse) args.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        handlers.put(decryptString((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5108),
                22 - ImageFormat.getBitsPerPixel(0), TextUtils.getOffsetAfter("", 0) + 958).intern(),
                new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                // The only handler that takes two arguments: the response first and the DTBAdSize
                // second, because the price points are looked up per size.
                return extractPricePoints((DTBAdResponse) args.get(0), (DTBAdSize) args.get(1));
            }
        });
        char slotUuidKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long slotUuidTimeout = ViewConfiguration.getZoomControlsTimeout();
        handlers.put(decryptString(slotUuidKey, (slotUuidTimeout < 0L ? -1 : slotUuidTimeout == 0L ? 0 : 1) + 16,
                (byte) KeyEvent.getModifierMetaStateMask() + 982).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                // Handlers from here through isInterstitial expect a DTBAdSize at position 0,
                // usually one taken from the list returned by the DTB ad sizes handler.
                return extractSlotUuid((DTBAdSize) args.get(0));
            }
        });
        handlers.put(decryptString((char) ExpandableListView.getPackedPositionType(0L), 15 - View.getDefaultSize(0, 0),
                997 - android.os.Process.getGidForName("")).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractAdType((DTBAdSize) args.get(0));
            }
        });
        handlers.put(decryptString((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 8689),
                (KeyEvent.getMaxKeyCode() >> 16) + 20, TextUtils.lastIndexOf("", '0') + 1014).intern(),
                new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractPubSettings((DTBAdSize) args.get(0));
            }
        });
        handlers.put(decryptString((char) (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", "", 0) + 22,
                1032 - TextUtils.indexOf("", '0')).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return isInterstitial((DTBAdSize) args.get(0));
            }
        });
        handlers.put(decryptString((char) View.combineMeasuredStates(0, 0), 30 - (KeyEvent.getMaxKeyCode() >> 16),
                Gravity.getAbsoluteGravity(0, 0) + 1055).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                // One of two handlers that use the callback. The wrapper is a copy made through
                // HashMap's copy constructor, so puts made later on the original map are not
                // reported; only puts on the returned map are.
                return new TrackingFetchMap((HashMap<String, DTBFetchManager>) args.get(0), callback);
            }
        });
        handlers.put(decryptString((char) (TextUtils.indexOf("", '0', 0, 0) + 24741),
                TextUtils.lastIndexOf("", '0', 0, 0) + 24, (ViewConfiguration.getEdgeSlop() >> 16) + 1085).intern(),
                new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                // Builds a new pool from the given executor's settings and queue. The original
                // executor keeps running, and only tasks sent to the returned wrapper are
                // reported.
                return new TrackingExecutor((ThreadPoolExecutor) args.get(0), callback);
            }
        });
        float apsRequestFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlers.put(decryptString((char) (apsRequestFraction > 0.0F ? 1 : apsRequestFraction == 0.0F ? 0 : -1),
                View.combineMeasuredStates(0, 0) + 15, MotionEvent.axisFromString("") + 1109).intern(),
                new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                // Handlers from here to the end expect an ApsAd at position 0.
                return extractApsAdRequest((ApsAd) args.get(0));
            }
        });
        char bidInfoKey = (char) (android.os.Process.myTid() >> 22);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decryptString(bidInfoKey,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9,
                1123 - KeyEvent.keyCodeFromString("")).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractBidInfo((ApsAd) args.get(0));
            }
        });
        handlers.put(decryptString((char) (-1 - android.os.Process.getGidForName("")),
                13 - (ViewConfiguration.getJumpTapTimeout() >> 16), 1133 - TextUtils.getTrimmedLength("")).intern(),
                new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractPricePoint((ApsAd) args.get(0));
            }
        });
        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlers.put(decryptString((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                11 - KeyEvent.keyCodeFromString(""), 1146 - Color.blue(0)).intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractSlotUuidFromAd((ApsAd) args.get(0));
            }
        });
        float formatMinVolume = AudioTrack.getMinVolume();
        handlers.put(decryptString((char) (formatMinVolume > 0.0F ? 1 : formatMinVolume == 0.0F ? 0 : -1),
                14 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1157)
                .intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractApsAdFormat((ApsAd) args.get(0));
            }
        });
        handlers.put(decryptString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11, View.resolveSizeAndState(0, 0, 0) + 1171)
                .intern(), new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                // Although the helper is named for the ad loader, its declared return type is
                // ApsAdRequest, taken from ApsAd.getAdLoader.
                return extractAdLoaderRequest((ApsAd) args.get(0));
            }
        });
        long adViewTimeout = ViewConfiguration.getZoomControlsTimeout();
        handlers.put(decryptString((char) (1 - (adViewTimeout < 0L ? -1 : adViewTimeout == 0L ? 0 : 1)),
                9 - (ViewConfiguration.getLongPressTimeout() >> 16), 1182 - TextUtils.indexOf("", "")).intern(),
                new Spec.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return extractAdView((ApsAd) args.get(0));
            }
        });
        // The caller receives the mutable map and owns it; nothing here keeps a reference to it.
        return handlers;
    }

    /**
     * Static helpers below each forward a single getter call with no null checks, so a null
     * argument fails when its method is called.
     */
    private static String getAppKey() {
        return AdRegistration.getAppKey();
    }

    private static DTBFetchFactory getFetchFactory() {
        return DTBFetchFactory.getInstance();
    }

    private static String extractBidId(DTBAdResponse response) {
        return response.getBidId();
    }

    private static String extractCrid(DTBAdResponse response) {
        return response.getCrid();
    }

    private static String extractImpressionUrl(DTBAdResponse response) {
        return response.getImpressionUrl();
    }

    private static HashMap<String, Object> extractRenderingMap(DTBAdResponse response) {
        return response.getRenderingMap();
    }

    private static Bundle extractRenderingBundle(DTBAdResponse response) {
        return response.getRenderingBundle();
    }

    private static Map<String, String> extractVideoParams(DTBAdResponse response) {
        return response.getDefaultVideoAdsRequestCustomParams();
    }

    /**
     * Returns the size list whose entries the DTBAdSize handlers and extractPricePoints take as
     * input.
     */
    private static List<DTBAdSize> extractDtbAdSizes(DTBAdResponse response) {
        return response.getDTBAds();
    }

    /**
     * The result depends on which size is passed; a response can hold price points for several
     * sizes.
     */
    private static String extractPricePoints(DTBAdResponse response, DTBAdSize size) {
        return response.getPricePoints(size);
    }

    private static String extractSlotUuid(DTBAdSize size) {
        return size.getSlotUUID();
    }

    private static AdType extractAdType(DTBAdSize size) {
        return size.getDTBAdType();
    }

    private static JSONObject extractPubSettings(DTBAdSize size) {
        return size.getPubSettings();
    }

    /**
     * Returned as a primitive boolean, which the handler boxes into a Boolean for its Object
     * result.
     */
    private static boolean isInterstitial(DTBAdSize size) {
        return size.isInterstitialAd();
    }

    private static ApsAdRequest extractApsAdRequest(ApsAd ad) {
        return ad.getApsAdRequest();
    }

    private static String extractBidInfo(ApsAd ad) {
        return ad.getBidInfo();
    }

    private static String extractPricePoint(ApsAd ad) {
        return ad.getPricePoint();
    }

    private static String extractSlotUuidFromAd(ApsAd ad) {
        return ad.getSlotUuid();
    }

    private static ApsAdFormat extractApsAdFormat(ApsAd ad) {
        return ad.getApsAdFormat();
    }

    private static ApsAdRequest extractAdLoaderRequest(ApsAd ad) {
        return ad.getAdLoader();
    }

    private static DTBAdView extractAdView(ApsAd ad) {
        return ad.getAdView();
    }

    // Decodes a string of the given length from the character table, starting at the given offset.
    private static String decryptString(char key, int length, int offset) {
        String result;
        // The position counter is a shared static field in TableCipher, so the whole loop runs
        // under its lock. Without the lock, two threads decoding at once would overwrite each
        // other's position and produce garbled text.
        synchronized (TableCipher.lock) {
            // A negative length throws NegativeArraySizeException here. A length of zero returns
            // an empty string without reading the table.
            char[] chars = new char[length];
            // Reset on every call, because the counter keeps its last value from the previous
            // decode.
            TableCipher.cursor = 0;
            while (TableCipher.cursor < length) {
                // Each output character combines the table character at offset + position, the
                // position times cipherKey, and the key character. For example, at position 2 with
                // offset 10 it reads cipherTable[12], XORs in 2 * cipherKey as a long and then the
                // key, and the char cast keeps only the low 16 bits.
                chars[TableCipher.cursor] = (char) (int) (cipherTable[TableCipher.cursor + offset]
                        ^ TableCipher.cursor * cipherKey ^ key);
                TableCipher.cursor++;
            }
            result = new String(chars);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inner, non-static class, so every instance is bound to the AmazonBidHandler that created it,
     * normally through the executor handler in getHandlers. Implementing BridgeObject lets the
     * framework get back the plain executor through unwrap.
     */
    class TrackingExecutor extends ThreadPoolExecutor implements BridgeObject {
        /**
         * Multiplied by the character position in decodeExecutorString; TrackingFetchMap uses a
         * different key, so the two decoders are not interchangeable.
         */
        private static final long STRING_KEY = 1801222703245841641L;
        /**
         * Captured from the enclosing instance so that execute can report through that handler's
         * dispatch.
         */
        private final AmazonBidHandler owner;
        /**
         * The context passed to the handler when the wrapper was created, forwarded unchanged with
         * each report.
         */
        private final CallContext callback;

        @Override
        public final Object unwrap() {
            // Returns this wrapper itself, not the executor it was built from, so unwrapped calls
            // are still reported.
            return asExecutor();
        }

        public TrackingExecutor(ThreadPoolExecutor executor, CallContext callback) {
            // Copies the core size, maximum size and keep-alive time, and reuses the same queue
            // object. Tasks queued through either executor are therefore visible to both pools'
            // workers. The keep-alive time is truncated to whole milliseconds, so 1500
            // microseconds becomes 1 ms. The thread factory and rejection handler are not copied,
            // so this pool uses the ThreadPoolExecutor defaults.
            super(executor.getCorePoolSize(), executor.getMaximumPoolSize(),
                    executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
            this.owner = AmazonBidHandler.this;
            this.callback = callback;
        }

        @Override
        public void execute(Runnable command) {
            // The report happens before submission, so it is made even if the pool later rejects
            // the task. If dispatch throws, the task is never submitted. The event name is decoded
            // again on each call.
            owner.dispatch(this, callback, decodeExecutorString("", 1 - Color.red(0)).intern(), command);
            // Calls to submit and invokeAll inherited from AbstractExecutorService also pass
            // through this execute, so they are reported too.
            super.execute(command);
        }

        private ThreadPoolExecutor asExecutor() {
            return this;
        }

        private String decodeExecutorString(String encoded, int offset) {
            // A null input is passed to KeyedCipher.expand as a null array rather than failing
            // here.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            // KeyedCipher.index and step are shared static fields, so the loop holds
            // KeyedCipher.lock, the same lock TrackingFetchMap's decoder takes.
            synchronized (KeyedCipher.lock) {
                char[] decoded = KeyedCipher.expand(STRING_KEY, chars, offset);
                // The first four characters of the expanded array act as a repeating key and are
                // never changed themselves; decoding starts after them.
                KeyedCipher.index = 4;
                while (KeyedCipher.index < decoded.length) {
                    KeyedCipher.step = KeyedCipher.index - 4;
                    // Each character is XORed with one of the four leading key characters, chosen
                    // by index % 4, and with its distance from index 4 times STRING_KEY. At index
                    // 6, for example, it uses decoded[2] and 2 * STRING_KEY; the char cast keeps
                    // the low 16 bits.
                    decoded[KeyedCipher.index] = (char) (int) (decoded[KeyedCipher.index]
                            ^ decoded[KeyedCipher.index % 4] ^ KeyedCipher.step * STRING_KEY);
                    KeyedCipher.index++;
                }
                // Drops the four key characters, so the returned string is four shorter than the
                // expanded array.
                result = new String(decoded, 4, decoded.length - 4);
            }
            return result;
        }
    }

    /**
     * Raw HashMap subclass whose put reports each insertion through the owner before storing it.
     * Implementing BridgeObject lets callers get back the map through unwrap.
     */
    class TrackingFetchMap extends HashMap implements BridgeObject {
        private static final long STRING_KEY = 3735968475551017676L;
        private final AmazonBidHandler owner;
        private final CallContext callback;

        @Override
        public Object put(Object pubId, Object fetchManager) {
            // Casts both arguments, so a key that is not a String or a value that is not a
            // DTBFetchManager throws ClassCastException before anything is reported or stored.
            return putTracked((String) pubId, (DTBFetchManager) fetchManager);
        }

        @Override
        public final Object unwrap() {
            // Returns the wrapper itself, so later puts through the unwrapped map are still
            // reported.
            return asMap();
        }

        public TrackingFetchMap(HashMap<String, DTBFetchManager> map, CallContext callback) {
            // The HashMap copy constructor copies the entries present now; the map that was passed
            // in stays separate.
            super(map);
            this.owner = AmazonBidHandler.this;
            this.callback = callback;
        }

        private DTBFetchManager putTracked(String pubId, DTBFetchManager fetchManager) {
            // Reported before storing, with the same key and value that will be stored, so a
            // failing dispatch leaves the map unchanged.
            owner.dispatch(this, callback,
                    decodeMapString("", TextUtils.indexOf("", '0', 0) + 1).intern(), pubId, fetchManager);
            // Returns the value that was previously stored for this key, or null if there was
            // none, as HashMap.put does.
            return (DTBFetchManager) super.put(pubId, fetchManager);
        }

        private HashMap<String, DTBFetchManager> asMap() {
            return this;
        }

        /**
         * Same decoding steps as TrackingExecutor.decodeExecutorString, but with this class's
         * STRING_KEY. It takes the shared KeyedCipher.lock because index and step are static.
         */
        private String decodeMapString(String encoded, int offset) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (KeyedCipher.lock) {
                char[] decoded = KeyedCipher.expand(STRING_KEY, chars, offset);
                KeyedCipher.index = 4;
                while (KeyedCipher.index < decoded.length) {
                    KeyedCipher.step = KeyedCipher.index - 4;
                    decoded[KeyedCipher.index] = (char) (int) (decoded[KeyedCipher.index]
                            ^ decoded[KeyedCipher.index % 4] ^ KeyedCipher.step * STRING_KEY);
                    KeyedCipher.index++;
                }
                result = new String(decoded, 4, decoded.length - 4);
            }
            return result;
        }
    }
}
