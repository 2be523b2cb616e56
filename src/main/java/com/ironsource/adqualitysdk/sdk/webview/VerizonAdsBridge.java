/*
 * Gives a script-driven bridge typed access to a fixed set of Verizon Ads SDK classes and
 * accessors. loadClassInternal turns a string key into one of those classes through a hash switch
 * followed by an index switch. getHandlers builds a fresh map from string keys to Handler2
 * callbacks, which cast their arguments and call the private static accessors. computeToken reads
 * one field of the SDK's BuildConfig through the Config that ServiceLocator holds. Every key is
 * produced at call time by decodeString from the character table the static initializer fills, so
 * that initializer must finish before any other member can run. The static flowState and flowIndex
 * counters are shared by all methods and advanced on most calls, which makes some lookups depend
 * on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.verizon.ads.AdContent;
import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.DataStore;
import com.verizon.ads.VASAds;
import com.verizon.ads.Waterfall;
import com.verizon.ads.WaterfallResult;
import com.verizon.ads.edition.BuildConfig;
import com.verizon.ads.inlineplacement.InlineAdAdapter;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.verizon.ads.interstitialvastadapter.VASTActivity;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.verizon.ads.interstitialwebadapter.WebViewActivity;
import com.verizon.ads.support.VASActivity;
import com.verizon.ads.support.VASPlacement;
import com.verizon.ads.vastcontroller.VASTController;
import com.verizon.ads.vastcontroller.VASTVideoView;
import com.verizon.ads.webcontroller.WebController;
import com.verizon.ads.webview.MRAIDExpandedActivity;
import com.verizon.ads.webview.VASAdsMRAIDWebView;
import com.verizon.ads.webview.VASAdsWebView;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass of ScriptBridge whose state is all static, so every instance shares the same
 * counters and the same character table; an instance only carries what ScriptBridge stores.
 */
public final class VerizonAdsBridge extends ScriptBridge {

    /**
     * Counter that starts at 1 and is written as (flowIndex + step) % 128. Every write adds a
     * positive step to a value already in 0..127 and reduces it mod 128, so it stays within
     * 0..127.
     */
    private static int flowState = 1;
    /**
     * Partner counter that starts at 0 and stays within 0..127 for the same reason. In several
     * loadClassInternal cases the parity of this counter plus a step decides which class a
     * matching key yields.
     */
    private static int flowIndex = 0;
    /**
     * Table of 0x3e9 (1001) characters. decodeString reads length consecutive entries starting at
     * offset, so every offset plus length passed to it must stay at or below 1001, or the read
     * runs past the end of the array.
     */
    private static char[] encodedChars;
    /**
     * Long mixed into every produced character by decodeString, after being multiplied by that
     * character's position in the output.
     */
    private static long decodeKey;

    // Loads the character table used by decodeString.
    static {
        // Runs once when the class is initialized. Any Throwable is passed on unchanged through
        // rethrow, so a failure here makes class initialization fail and leaves the class
        // unusable.
        try {
            String data = "";
            // The table size is fixed at 1001 entries, whatever the length of the data string; the
            // get call below asks for exactly that many characters.
            char[] chars = new char[0x3e9];
            // ISO-8859-1 maps each character up to U+00FF to a single byte. asCharBuffer then
            // views those bytes as big-endian chars, two bytes per entry, so 1001 entries take
            // 2002 bytes of data.
            ByteBuffer buffer = ByteBuffer.wrap(data.getBytes("ISO-8859-1"));
            CharBuffer charBuffer = buffer.asCharBuffer();
            charBuffer.get(chars, 0, 0x3e9);
            encodedChars = chars;
            decodeKey = -152336075771555326L;
        } catch (Throwable t) {
            // rethrow never returns normally. The throw keyword only lets the compiler see that
            // this catch block ends in a throw.
            throw rethrow(t);
        }
    }

    /**
     * Passes the version string to ScriptBridge unchanged; this class adds no instance state of
     * its own.
     */
    public VerizonAdsBridge(String version) {
        super(version);
    }

    /**
     * Reads one named field of the Verizon Ads edition BuildConfig through the shared Config and
     * returns it as a string. The field name comes from decodeString, and the parity of flowIndex
     * picks between two argument sets for that call. For example, flowIndex 0 is even, sets
     * flowState to 99 and takes the else branch. Any Throwable, including a failed lookup or a
     * null config, makes the method return null instead of throwing, so callers must treat null as
     * no value.
     */
    @Override
    public final String computeToken() {
        int state = flowIndex;
        // flowState is written from the snapshot taken above. The snapshot, not a later counter
        // value, decides the branch below.
        flowState = (state + 99) % 128;
        boolean oddState = state % 2 != 0;
        Config config = null;
        String name = null;
        try {
            if (oddState) {
                config = ServiceLocator.getInstance().getConfig();
                name = decodeString((char) (View.MeasureSpec.getMode(1) * 44883), 11 % android.os.Process.getGidForName(""), Color.argb(1, 1, 1, 1));
            } else {
                config = ServiceLocator.getInstance().getConfig();
                name = decodeString((char) (44883 - View.MeasureSpec.getMode(0)), android.os.Process.getGidForName("") + 13, Color.argb(0, 0, 0, 0));
            }
            // intern gives the canonical instance of the name. Whatever getFieldValue returns for
            // that class and name is passed straight back to the caller.
            return config.getFieldValue(BuildConfig.class, name.intern());
        } catch (Throwable t) {
            return null;
        }
    }

    // Maps an encoded class key to the matching Verizon Ads SDK class.
    @Override
    final Class loadClassInternal(String value) {
        // Matches in two stages, as a string switch does: the hash selects at most one case, and
        // equals against that case's key confirms the match. Each case calls decodeString for its
        // own candidate only, so a lookup makes at most one decodeString call, and none when the
        // hash matches no case.
        int hashCode = value.hashCode();
        // The starting value 15 survives only in case 320151695 when the match comes with an even
        // step. For example, flowState 1 gives 86, which is even, so index stays 15 and the result
        // is InterstitialAd. flowState 0 gives 85, which is odd, so index becomes 30 and the
        // result is WebController.
        int index = 15;
        // break found jumps past the index = -1 line and keeps the chosen index. A plain break
        // only leaves the switch and falls into index = -1, so a hash collision with a different
        // string, or an unknown hash, yields null.
        found: {
            switch (hashCode) {
                case -1985702360:
                    if (value.equals(decodeString((char) (AndroidCharacter.getMirror('0') + 53841),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 59).intern())) {
                        index = 2;
                        break found;
                    }
                    break;
                case -1886126167:
                    // The negation and the comparison with 1 cancel out, so the branch is taken
                    // only when value equals the key. The same inverted pattern appears in several
                    // later cases.
                    if ((!value.equals(decodeString((char) ExpandableListView.getPackedPositionGroup(0L),
                            44 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 269).intern()) ? 1 : 0) != 1) {
                        // On a match, flowState is set to flowIndex + 7 mod 128, and the parity of
                        // that sum picks the index. flowIndex 1 gives 8, which is even, so index
                        // 71 has no class below and the result is null. flowIndex 2 gives 9, which
                        // is odd, so index 9 yields InlineAdView.
                        int next = flowIndex + 7;
                        flowState = next % 128;
                        if (next % 2 == 0) {
                            index = 71;
                            break found;
                        }
                        index = 9;
                        break found;
                    }
                    break;
                case -1770293112:
                    if (value.equals(decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 500).intern())) {
                        index = 18;
                        break found;
                    }
                    break;
                case -1695562663: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The ternary yields 1 only when the strings are equal, so the comparison with
                    // 0 selects the matching case.
                    if ((!value.equals(decodeString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39323),
                            17 - TextUtils.indexOf("", ""), 632 - Gravity.getAbsoluteGravity(0, 0)).intern()) ? 0 : 1) != 0) {
                        index = 27;
                        break found;
                    }
                    break;
                }
                case -1577933199: {
                    char keyChar = (char) (30586 - ImageFormat.getBitsPerPixel(0));
                    int keyLength = Color.argb(0, 0, 0, 0) + 13;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (value.equals(decodeString(keyChar, keyLength,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 374).intern())) {
                        index = 12;
                        break found;
                    }
                    break;
                }
                case -1275452944:
                    if (value.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0), 13 - (android.os.Process.myTid() >> 22),
                            685 - Color.blue(0)).intern())) {
                        // A match here yields index 30 (WebController) whatever the parity; the
                        // counter still advances by 63.
                        int next = flowIndex + 63;
                        flowState = next % 128;
                        int parity = next % 2;
                        index = 30;
                        break found;
                    }
                    break;
                case -1247968508:
                    if (value.equals(decodeString((char) (57734 - TextUtils.lastIndexOf("", '0', 0)),
                            45 - (android.os.Process.myPid() >> 22), KeyEvent.keyCodeFromString("") + 212).intern())) {
                        index = 7;
                        break found;
                    }
                    break;
                case -1093658057:
                    if (value.equals(decodeString((char) (View.resolveSizeAndState(0, 0, 0) + 53077),
                            Gravity.getAbsoluteGravity(0, 0) + 11,
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12).intern())) {
                        index = 0;
                        break found;
                    }
                    break;
                case -1041559633:
                    if (value.equals(decodeString((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 63117),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 15, ImageFormat.getBitsPerPixel(0) + 729).intern())) {
                        index = 33;
                        break found;
                    }
                    break;
                case -934975289: {
                    char keyChar = (char) (android.os.Process.myTid() >> 22);
                    float length = PointF.length(0.0F, 0.0F);
                    if (value.equals(decodeString(keyChar, 23 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            TextUtils.lastIndexOf("", '0', 0) + 523).intern())) {
                        index = 20;
                        break found;
                    }
                    break;
                }
                case -832601017:
                    if (value.equals(decodeString((char) Color.green(0), 54 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 73).intern())) {
                        // This case writes flowIndex from flowState + 91. An odd sum gives index 5
                        // (VASTActivity) and an even one gives index 3 (WebViewActivity). For
                        // example, flowState 0 gives 91, which is odd, so the result is
                        // VASTActivity.
                        int next = flowState + 91;
                        flowIndex = next % 128;
                        if (next % 2 != 0) {
                            index = 5;
                            break found;
                        }
                        index = 3;
                        break found;
                    }
                    break;
                case -744650788: {
                    char keyChar = (char) (ExpandableListView.getPackedPositionGroup(0L) + 33616);
                    int keyLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (value.equals(decodeString(keyChar, keyLength, 664 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        index = 29;
                        break found;
                    }
                    break;
                }
                case -716864842:
                    // The ternary gives 57 on a match and 15 otherwise, so the comparison with 15
                    // is true only for an equal string.
                    if ((value.equals(decodeString((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54858),
                            9 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            560 - Gravity.getAbsoluteGravity(0, 0)).intern()) ? 57 : 15) != 15) {
                        index = 22;
                        break found;
                    }
                    break;
                case -679258090:
                    if (value.equals(decodeString((char) (Color.alpha(0) + 35564), TextUtils.getOffsetAfter("", 0) + 37,
                            386 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        index = 13;
                        break found;
                    }
                    break;
                case -550936197: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (value.equals(decodeString((char) (56941 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            12 - Color.blue(0), TextUtils.getOffsetBefore("", 0) + 127).intern())) {
                        index = 4;
                        break found;
                    }
                    break;
                }
                case -498709917:
                    if (value.equals(decodeString((char) TextUtils.indexOf("", "", 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 23,
                            MotionEvent.axisFromString("") + 450).intern())) {
                        index = 16;
                        break found;
                    }
                    break;
                case -127691628:
                    if (value.equals(decodeString((char) ExpandableListView.getPackedPositionGroup(0L),
                            TextUtils.getOffsetBefore("", 0) + 29, 471 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        index = 17;
                        break found;
                    }
                    break;
                case 19250561:
                    if (value.equals(decodeString((char) (ImageFormat.getBitsPerPixel(0) + 4918),
                            12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), View.resolveSize(0, 0) + 257).intern())) {
                        index = 8;
                        break found;
                    }
                    break;
                case 60535239:
                    if (value.equals(decodeString((char) (TextUtils.getOffsetAfter("", 0) + 34826),
                            21 - ExpandableListView.getPackedPositionChild(0L),
                            (android.os.Process.myPid() >> 22) + 587).intern())) {
                        index = 25;
                        break found;
                    }
                    break;
                case 316592339:
                    if (value.equals(decodeString((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                            9 - (ViewConfiguration.getScrollDefaultDelay() >> 16), KeyEvent.getDeadChar(0, 0) + 569).intern())) {
                        // On a match, flowState is set to flowIndex + 77 mod 128. flowIndex 0
                        // gives 77, which is odd, so the result is index 23 (AdSession). flowIndex
                        // 1 gives 78, which is even, and index 74 has no class below, so the
                        // result is null.
                        int next = flowIndex + 77;
                        flowState = next % 128;
                        if (next % 2 == 0) {
                            index = 74;
                            break found;
                        }
                        index = 23;
                        break found;
                    }
                    break;
                case 320151695:
                    if (value.equals(decodeString((char) (52238 - ExpandableListView.getPackedPositionType(0L)),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 14,
                            ExpandableListView.getPackedPositionType(0L) + 435).intern())) {
                        // An odd sum sets index 30 (WebController). An even sum leaves the
                        // starting 15 (InterstitialAd); this is the only path that returns that
                        // class.
                        int next = flowState + 85;
                        flowIndex = next % 128;
                        if (next % 2 != 0) {
                            index = 30;
                        }
                        break found;
                    }
                    break;
                case 658170611: {
                    char keyChar = (char) (TextUtils.indexOf("", "", 0, 0) + 22882);
                    int keyLength = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The ternary gives 56 on a match and 54 otherwise. A mismatch takes the plain
                    // break and ends in index -1.
                    if ((value.equals(decodeString(keyChar, keyLength,
                            546 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern()) ? 56 : 54) != 56) {
                        break;
                    }
                    // On a match, flowIndex is set to flowState + 119 mod 128. flowState 1 gives
                    // 120, which is even, so the result is index 21 (InlineAdAdapter). flowState 0
                    // gives 119, which is odd, and index 40 has no class below, so the result is
                    // null.
                    int next = flowState + 119;
                    flowIndex = next % 128;
                    if (next % 2 != 0) {
                        index = 40;
                        break found;
                    }
                    index = 21;
                    break found;
                }
                case 791823967:
                    if (value.equals(decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 63928),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21,
                            TextUtils.getOffsetAfter("", 0) + 191).intern())) {
                        index = 6;
                        break found;
                    }
                    break;
                case 904737560: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (value.equals(decodeString((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            53 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            139 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        // Both parities land on indexes 4 and 5, which share VASTActivity, so this
                        // match returns the same class either way and only the counter changes.
                        int next = flowState + 65;
                        flowIndex = next % 128;
                        if (next % 2 != 0) {
                            index = 4;
                            break found;
                        }
                        index = 5;
                        break found;
                    }
                    break;
                }
                case 1082677956: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if ((value.equals(decodeString((char) ((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 57821), 20 - TextUtils.lastIndexOf("", '0'),
                            698 - View.combineMeasuredStates(0, 0)).intern()) ? 29 : 65) != 65) {
                        // A match yields index 31 (WebControllerListener); flowIndex advances by 7
                        // from flowState before the jump.
                        index = 31;
                        int next = flowState + 7;
                        flowIndex = next % 128;
                        int parity = next % 2;
                        break found;
                    }
                    break;
                }
                case 1229221076:
                    if (value.equals(decodeString((char) (40931 - View.combineMeasuredStates(0, 0)),
                            13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.getCapsMode("", 0, 0) + 743).intern())) {
                        index = 34;
                        break found;
                    }
                    break;
                case 1327838359:
                    if (value.equals(decodeString((char) (View.getDefaultSize(0, 0) + 160), 23 - Color.red(0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 609).intern())) {
                        index = 26;
                        break found;
                    }
                    break;
                case 1379339461: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (value.equals(decodeString((char) (63339
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            42 - (ViewConfiguration.getScrollBarSize() >> 8), 330 - TextUtils.indexOf("", '0', 0)).intern())) {
                        index = 11;
                        break found;
                    }
                    break;
                }
                case 1580628368:
                    // The test is inverted: a mismatch sets index 20, and the check below then
                    // sends it to the plain break and index -1. A match leaves index at 15.
                    if (!value.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0), Color.red(0) + 16,
                            505 - TextUtils.indexOf("", '0')).intern())) {
                        index = 20;
                    }
                    // Reached with index 15 only on a match. flowState + 115 mod 128 goes into
                    // flowIndex. flowState 1 gives 116, which is even, so the result is index 19
                    // (InlineAdListener). flowState 0 gives 115, which is odd, so index 71 yields
                    // null.
                    if (index != 20) {
                        int next = flowState + 115;
                        flowIndex = next % 128;
                        if ((next % 2 != 0 ? 1 : 0) != 1) {
                            index = 19;
                            break found;
                        }
                        index = 71;
                        break found;
                    }
                    break;
                case 1629516599:
                    // A mismatch makes the ternary 1 and takes the plain break; only an equal
                    // string reaches index 24 (DataStore).
                    if ((value.equals(decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 31082),
                            9 - (KeyEvent.getMaxKeyCode() >> 16), Color.rgb(0, 0, 0) + 16777794).intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    index = 24;
                    break found;
                case 1715070728: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if ((!value.equals(decodeString((char) (1
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            14 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            649 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()) ? 1 : 0) != 1) {
                        index = 28;
                        break found;
                    }
                    break;
                }
                case 1785823050:
                    if (value.equals(decodeString((char) (View.combineMeasuredStates(0, 0) + 19851),
                            18 - View.MeasureSpec.makeMeasureSpec(0, 0), -16776903 - Color.rgb(0, 0, 0)).intern())) {
                        index = 10;
                        break found;
                    }
                    break;
                case 1790335218:
                    if (value.equals(decodeString((char) (36714 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            9 - View.combineMeasuredStates(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 719).intern())) {
                        index = 32;
                        break found;
                    }
                    break;
                case 1942105373: {
                    char keyChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 65039);
                    int keyLength = 11 - (byte) KeyEvent.getModifierMetaStateMask();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (value.equals(decodeString(keyChar, keyLength,
                            422 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        // On a match, flowIndex is set to flowState + 103 mod 128. flowState 0
                        // gives 103, which is odd, so the result is index 32 (Waterfall).
                        // flowState 1 gives 104, which is even, so the result is index 14
                        // (CreativeInfo).
                        int next = flowState + 103;
                        flowIndex = next % 128;
                        if (next % 2 != 0) {
                            index = 32;
                            break found;
                        }
                        index = 14;
                        break found;
                    }
                    break;
                }
                case 2112693234:
                    if ((!value.equals(decodeString((char) (5658 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                            35 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 23).intern()) ? 1 : 0) != 1) {
                        index = 1;
                        break found;
                    }
                    break;
                default:
                    break;
            }
            // Reached only through a plain break out of the switch, so any key that did not match
            // and jump out marks the lookup as unknown.
            index = -1;
        }
        // Indexes 0 to 13 come in pairs that share one class, and 14 to 34 map to one class each.
        // Values with no case here, such as -1, 40, 71 and 74, return null, so callers must handle
        // a null class.
        switch (index) {
            case 0:
            case 1:
                return VASActivity.class;
            case 2:
            case 3:
                return WebViewActivity.class;
            case 4:
            case 5:
                return VASTActivity.class;
            case 6:
            case 7:
                return MRAIDExpandedActivity.class;
            case 8:
            case 9:
                return InlineAdView.class;
            case 10:
            case 11:
                return VASAdsMRAIDWebView.class;
            case 12:
            case 13:
                return VASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return com.verizon.ads.interstitialplacement.InterstitialAd.class;
            case 16:
                return com.verizon.ads.interstitialplacement.InterstitialAd.InterstitialAdListener.class;
            case 17:
                return com.verizon.ads.interstitialplacement.InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return com.verizon.ads.VASAds.class;
            case 19:
                return InlineAdView.InlineAdListener.class;
            case 20:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 21:
                return InlineAdAdapter.class;
            case 22:
                return com.verizon.ads.AdContent.class;
            case 23:
                return AdSession.class;
            case 24:
                return com.verizon.ads.DataStore.class;
            case 25:
                return InterstitialWebAdapter.class;
            case 26:
                return InterstitialVASTAdapter.class;
            case 27:
                return VASActivity.VASActivityConfig.class;
            case 28:
                return VASTController.class;
            case 29:
                return VASTController.VASTControllerListener.class;
            case 30:
                return WebController.class;
            case 31:
                return WebController.WebControllerListener.class;
            case 32:
                return com.verizon.ads.Waterfall.class;
            case 33:
                return com.verizon.ads.WaterfallResult.class;
            case 34:
                return com.verizon.ads.vastcontroller.VASTVideoView.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        // Builds a new map on every call, so a caller may change the map it gets without affecting
        // later calls. Each key is interned before it is stored.
        Map<String, Handler2> handlers = new HashMap<>();

        // Ignores both the arguments and the call context and returns the current site id.
        handlers.put(decodeString((char) (Color.red(0) + 34894), View.resolveSizeAndState(0, 0, 0) + 9,
                756 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getSiteId();
            }
        });

        handlers.put(decodeString((char) View.getDefaultSize(0, 0), 26 - TextUtils.getTrimmedLength(""),
                765 - TextUtils.indexOf("", "", 0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Each handler reads its inputs by position from args. An empty list or an element
                // of the wrong type throws IndexOutOfBoundsException or ClassCastException before
                // the accessor runs.
                return getInterstitialPlacementId((com.verizon.ads.interstitialplacement.InterstitialAd) args.get(0));
            }
        });

        handlers.put(decodeString((char) View.getDefaultSize(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 24,
                AndroidCharacter.getMirror('0') + 743).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getInterstitialSession((com.verizon.ads.interstitialplacement.InterstitialAd) args.get(0));
            }
        });

        handlers.put(decodeString((char) Color.green(0), 19 - TextUtils.lastIndexOf("", '0', 0, 0),
                815 - View.resolveSizeAndState(0, 0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getInlinePlacementId((InlineAdView) args.get(0));
            }
        });

        // The three arguments for this key are computed into locals first and passed to
        // decodeString in the same order as in the other put calls.
        char sessionKeyChar = (char) (Drawable.resolveOpacity(0, 0) + 22745);
        int sessionKeyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        handlers.put(decodeString(sessionKeyChar, sessionKeyLength,
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 834).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getInlineSession((InlineAdView) args.get(0));
            }
        });

        handlers.put(decodeString((char) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.getOffsetBefore("", 0) + 15,
                853 - Gravity.getAbsoluteGravity(0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getPlacementCreativeInfo((VASPlacement) args.get(0));
            }
        });

        char creativeKeyChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int creativeKeyLength = 12 - TextUtils.lastIndexOf("", '0', 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(decodeString(creativeKeyChar, creativeKeyLength,
                869 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getCreativeId((CreativeInfo) args.get(0));
            }
        });

        handlers.put(decodeString((char) (48850 - View.MeasureSpec.getMode(0)),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 881).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getDemandSource((CreativeInfo) args.get(0));
            }
        });

        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
        handlers.put(decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 53675),
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30,
                (scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1) + 895).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getWebAdapterContent((InterstitialWebAdapter) args.get(0));
            }
        });

        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), TextUtils.indexOf("", '0', 0) + 29,
                926 - TextUtils.lastIndexOf("", '0')).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getVastAdapterContent((InterstitialVASTAdapter) args.get(0));
            }
        });

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        handlers.put(decodeString((char) (50987 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                (ViewConfiguration.getTouchSlop() >> 8) + 10, 955 - View.resolveSizeAndState(0, 0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getContentString((AdContent) args.get(0));
            }
        });

        handlers.put(decodeString((char) (12690 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11, 965 - Color.blue(0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return getContentMetadata((AdContent) args.get(0));
            }
        });

        handlers.put(decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                25 - (android.os.Process.myTid() >> 22), TextUtils.lastIndexOf("", '0', 0) + 977).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Needs two arguments: the controller at position 0 and the listener at position
                // 1. The handler returns null because the setter yields nothing.
                setControllerListener(
                        (VASTController) args.get(0),
                        (VASTController.VASTControllerListener) args.get(1)
                );
                return null;
            }
        });

        // The counter advances once, after all thirteen handlers have been registered; the map is
        // returned as built.
        int next = flowIndex + 25;
        flowState = next % 128;
        int parity = next % 2;
        return handlers;
    }

    /**
     * Returns VASAds.getSiteId(). flowState is set to flowIndex + 67 mod 128 before the call, and
     * flowIndex to the new flowState + 111 mod 128 after it.
     */
    private static String getSiteId() {
        int next = flowIndex + 67;
        flowState = next % 128;
        String result;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            result = VASAds.getSiteId();
            int fault = 39 / 0;
        } else {
            result = VASAds.getSiteId();
        }
        int after = flowState + 111;
        flowIndex = after % 128;
        if ((after % 2 != 0 ? 26 : 91) != 91) {
            Object[] objs = null;
            int length = objs.length;
        }
        return result;
    }

    /**
     * Returns the interstitial's placement id, setting flowState to flowIndex + 23 mod 128 first.
     * A null ad throws NullPointerException at the getPlacementId call.
     */
    private static String getInterstitialPlacementId(com.verizon.ads.interstitialplacement.InterstitialAd ad) {
        int next = flowIndex + 23;
        flowState = next % 128;
        int evenFlag = next % 2 == 0 ? 0 : 1;
        String str = ad.getPlacementId();
        if (evenFlag == 0) {
            Object[] objs = null;
            int length = objs.length;
        }
        return str;
    }

    /**
     * Returns the interstitial's ad session. Both counter writes compute flowIndex from flowState,
     * which is not changed here, so the second write wins: flowState 10 gives flowIndex 115 and
     * then 69.
     */
    private static AdSession getInterstitialSession(com.verizon.ads.interstitialplacement.InterstitialAd ad) {
        int next = flowState + 105;
        flowIndex = next % 128;
        int parity = next % 2;
        AdSession result = ad.getAdSession();
        int after = flowState + 59;
        flowIndex = after % 128;
        if ((after % 2 != 0 ? 37 : 10) != 37) {
            return result;
        }
        Object[] objs = null;
        int length = objs.length;
        return result;
    }

    /**
     * Returns the inline view's placement id. Both writes set flowIndex to flowState + 73 mod 128
     * from the same flowState, so flowIndex ends at that value: flowState 60 gives 5.
     */
    private static String getInlinePlacementId(InlineAdView inlineAdView) {
        int next = flowState + 73;
        flowIndex = next % 128;
        int oddFlag = next % 2 != 0 ? 1 : 0;
        String str = inlineAdView.getPlacementId();
        if (oddFlag == 1) {
            VerizonAdsBridge adapter = null;
            int hash = adapter.hashCode();
        }
        int after = flowState + 73;
        flowIndex = after % 128;
        if ((after % 2 != 0 ? 41 : 37) != 41) {
            return str;
        }
        Object[] objs = null;
        int length = objs.length;
        return str;
    }

    /**
     * Returns the inline view's ad session. The second write reads the flowState set by the first:
     * flowIndex 0 makes flowState 31, and then flowIndex 52.
     */
    private static AdSession getInlineSession(InlineAdView inlineAdView) {
        int next = flowIndex + 31;
        flowState = next % 128;
        int parity = next % 2;
        AdSession result = inlineAdView.getAdSession();
        int after = flowState + 21;
        flowIndex = after % 128;
        if ((after % 2 != 0 ? 58 : 96) != 96) {
            VerizonAdsBridge adapter = null;
            int hash = adapter.hashCode();
        }
        return result;
    }

    /**
     * Returns the placement's creative info. flowIndex is written twice from an unchanged
     * flowState, so the last write holds: flowState 0 leaves flowIndex at 39.
     */
    private static CreativeInfo getPlacementCreativeInfo(VASPlacement placement) {
        int next = flowState + 3;
        flowIndex = next % 128;
        int parity = next % 2;
        CreativeInfo result = placement.getCreativeInfo();
        int after = flowState + 39;
        flowIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns the creative id. The counters chain: flowIndex 0 makes flowState 25, and then
     * flowIndex 82.
     */
    private static String getCreativeId(CreativeInfo info) {
        int next = flowIndex + 25;
        flowState = next % 128;
        int parity = next % 2;
        String result = info.getCreativeId();
        int after = flowState + 57;
        flowIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns the demand source from the creative info. flowIndex ends at flowState + 5 mod 128,
     * since the earlier + 11 write is replaced.
     */
    private static String getDemandSource(CreativeInfo info) {
        int next = flowState + 11;
        flowIndex = next % 128;
        int parity = next % 2;
        String result = info.getDemandSource();
        int after = flowState + 5;
        flowIndex = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return result;
        }
        Object[] objs = null;
        int length = objs.length;
        return result;
    }

    /**
     * Returns the web adapter's ad content. flowIndex ends at flowState + 57 mod 128 after the
     * first write is replaced.
     */
    private static AdContent getWebAdapterContent(InterstitialWebAdapter adapter) {
        int next = flowState + 45;
        flowIndex = next % 128;
        int parity = next % 2;
        AdContent result = adapter.getAdContent();
        int after = flowState + 57;
        flowIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns the VAST adapter's ad content, setting flowState to flowIndex + 39 mod 128 first.
     */
    private static AdContent getVastAdapterContent(InterstitialVASTAdapter adapter) {
        int next = flowIndex + 39;
        flowState = next % 128;
        int evenFlag = next % 2 == 0 ? 0 : 1;
        AdContent result = adapter.getAdContent();
        if (evenFlag == 0) {
            int fault = 43 / 0;
        }
        return result;
    }

    /**
     * Returns the content string of the ad content. flowIndex ends at flowState + 67 mod 128.
     */
    private static String getContentString(AdContent adContent) {
        int next = flowState + 61;
        flowIndex = next % 128;
        int parity = next % 2;
        String result = adContent.getContent();
        int after = flowState + 67;
        flowIndex = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return result;
        }
        Object[] objs = null;
        int length = objs.length;
        return result;
    }

    /**
     * Returns the metadata map exactly as getMetadata hands it back; nothing is copied here, so
     * changes a caller makes go to that same object.
     */
    private static Map<String, Object> getContentMetadata(AdContent adContent) {
        int next = flowIndex + 35;
        flowState = next % 128;
        int evenFlag = next % 2 == 0 ? 0 : 1;
        Map<String, Object> metadata = adContent.getMetadata();
        if (evenFlag != 1) {
            int fault = 65 / 0;
        }
        return metadata;
    }

    /**
     * Installs the listener on the controller. The counters chain: flowIndex 0 makes flowState 25,
     * and then flowIndex 58.
     */
    private static void setControllerListener(
            VASTController controller,
            VASTController.VASTControllerListener listener
    ) {
        int next = flowIndex + 25;
        flowState = next % 128;
        int parity = next % 2;
        controller.setListener(listener);
        int after = flowState + 33;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Throws the given Throwable as the type parameter T. The cast is unchecked and erased, so a
     * checked exception passes through without a throws clause or a wrapper. The RuntimeException
     * return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Decodes a string from the shared character table starting at the given offset.
    private static String decodeString(char key, int length, int offset) {
        // IndexedXorState.index is a single static position shared by every call. Without this
        // lock, two threads producing strings at once would move each other's position and write
        // wrong or skipped characters.
        synchronized (IndexedXorState.lock) {
            char[] buffer = new char[length];
            // Reset on every call, because the shared index is left at the previous call's length.
            IndexedXorState.index = 0;
            while (IndexedXorState.index < length) {
                // Each output character is the table entry at offset + i, XORed with i times
                // decodeKey and with key. The long result is cast to char, which keeps its low 16
                // bits. For example, length 9 with offset 756 reads entries 756 through 764, with
                // positions 0 through 8 in the product.
                buffer[IndexedXorState.index] =
                        (char) (encodedChars[IndexedXorState.index + offset] ^ (IndexedXorState.index * decodeKey) ^ key);
                IndexedXorState.index++;
            }
            // Builds the string from the filled buffer and returns it without interning; every
            // caller interns it.
            return new String(buffer);
        }
    }
}
