/*
 * Gathers device readings into org.json objects: screen size, memory, receive traffic rate, active
 * network and carrier, Wi-Fi link and battery. Every JSON key and service name is produced at
 * runtime by decryptString or decodeString. Screen size lives in one shared lazily built object
 * that collectFromActivity or collectFromApplication fills and that putDefaultValues and
 * isInBounds read back. Battery data is kept as a separate snapshot that collectBatteryInfo
 * replaces and mergeCachedInfo copies into a caller's object. The remaining collectors write
 * straight into the JSONObject they are given, and each one logs its own failures instead of
 * throwing.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceDataUtils {

    /**
     * Latest battery snapshot; it stays null until collectBatteryInfo first runs, and it is only
     * read or replaced through the synchronized accessors below.
     */
    private static JSONObject pendingJson;
    /**
     * Shared screen-size object: buildDefaults seeds it with two -1 entries and storeScreenSize
     * overwrites them in place, so callers of getDefaults see sizes collected earlier.
     */
    private static JSONObject defaultJson;
    // Received bytes and time of the previous traffic reading; both count from boot
    private static long previousRxBytes, previousRxTime;

    static {
        // Must run before any decode call, since it sets the key characters decodeString mixes in;
        // the key fields declared further down have no initializers, so this assignment is not
        // undone by their later declaration.
        initCipherKeys();

        defaultJson = null;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Nests the shared screen-size data under one decoded key; on JSONException nothing is added
     * and the caller is not told.
     */
    public static void putDefaultValues(JSONObject json) {
        try {
            // View.MeasureSpec.getSize(0) is 0, so the length argument works out to 4.
            json.put(decryptString(new int[]{}, 4 - View.MeasureSpec.getSize(0)).intern(),
                    getDefaults());
        } catch (JSONException e) {
        }
    }

    /**
     * Both limits are inclusive, and each call rebuilds the defaults view twice, once per
     * dimension.
     */
    public static boolean isInBounds(int x, int y) {
        return x >= 0 && y >= 0 && x <= getStoredWidth() && y <= getStoredHeight();
    }

    /**
     * optInt yields 0 when the decoded key is missing or holds a non-numeric value.
     */
    private static int getStoredWidth() {
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        return getDefaults().optInt(
                decodeString("", -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern());
    }

    private static int getStoredHeight() {
        return getDefaults().optInt(
                decryptString(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern());
    }

    /**
     * Callers receive the result of JsonUtils.copy on the shared object rather than the shared
     * reference that storeScreenSize mutates.
     */
    private static JSONObject getDefaults() {
        return JsonUtils.copy(buildDefaults());
    }

    /**
     * Synchronized on the class, so the lazy build runs at most once even when threads race; after
     * that it returns the same instance.
     */
    private static synchronized JSONObject buildDefaults() {
        if (defaultJson != null) {
            return defaultJson;
        }

        defaultJson = new JSONObject();

        try {
            defaultJson.put(decodeString("", Color.alpha(0) + 1).intern(),
                    -1);

            defaultJson.put(decryptString(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(),
                    -1);
        } catch (JSONException e) {
            // defaultJson is already assigned here, so a partly filled object stays cached and is
            // never rebuilt.
            return defaultJson;
        }

        return defaultJson;
    }

    /**
     * Holds the class monitor while delegating; collectDisplayMetrics is synchronized on the same
     * monitor, and reentry is allowed.
     */
    public static synchronized void collectFromActivity(final Activity activity) {
        if (activity != null) {
            collectDisplayMetrics(activity.getApplicationContext());
        }
    }

    /**
     * Differs from collectFromActivity only in not taking the class lock itself; the lock is still
     * taken inside collectDisplayMetrics.
     */
    public static void collectFromApplication(final Application application) {
        if (application != null) {
            collectDisplayMetrics(application.getApplicationContext());
        }
    }

    /**
     * Prefers window bounds on Android 11 (API 30) and later, and otherwise, or if that attempt
     * throws, falls back to the resources' display metrics.
     */
    private static synchronized void collectDisplayMetrics(final Context context) {
        if (context != null) {
            try {
                WindowManager windowManager = (WindowManager) context.
                        getSystemService(decodeString("", ImageFormat.getBitsPerPixel(0) + 7).intern());

                if (windowManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        Rect rect = windowManager.getCurrentWindowMetrics().getBounds();
                        if (rect != null) {
                            // storeScreenSize takes height first and width second, matching
                            // Rect.height() then Rect.width() here.
                            storeScreenSize(rect.height(), rect.width());

                            // Returning here skips the resource-metrics fallback once window
                            // bounds were available.
                            return;
                        }
                    } catch (Throwable th) {
                        // A failure in the window-metrics path is only logged; execution then
                        // continues to the fallback below.
                        Logger.logErrorAlwaysWithThrowable(decryptString(new int[]{},
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11).intern(),
                                decryptString(new int[]{}, 48 - TextUtils.getCapsMode("", 0, 0)).intern(), th);
                    }
                }

                // Fall back to the resources' display metrics
                Resources resources = context.getResources();
                if (resources == null) {
                    return;
                }

                // Metrics that report zero or negative sizes are discarded further down in
                // storeScreenSize.
                storeDisplayMetrics(resources.getDisplayMetrics());
            } catch (Throwable th) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Logger.logErrorAlwaysWithThrowable(decryptString(new int[]{},
                                10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(),
                        decryptString(new int[]{}, 43 - TextUtils.indexOf("", '0', 0)).intern(), th);
            }
        }
    }

    private static void storeDisplayMetrics(final DisplayMetrics metrics) {
        if (metrics != null) {
            storeScreenSize(metrics.heightPixels, metrics.widthPixels);
        }
    }

    /**
     * Writes into the live object from buildDefaults, not a copy, so the new size becomes visible
     * to later getDefaults, isInBounds and putDefaultValues calls.
     */
    private static void storeScreenSize(final int height, final int width) {
        // A non-positive dimension leaves the previous values, or the -1 seeds, untouched.
        if (height > 0 && width > 0) {
            try {
                JSONObject json = buildDefaults();

                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                json.put(decodeString("",
                                globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1).intern(),
                        width);

                json.put(decryptString(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern(),
                        height);
            } catch (Throwable th) {
                Logger.logErrorAlwaysWithThrowable(decryptString(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 11).intern(),
                        decryptString(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 25).intern(), th);
            }
        }
    }

    /**
     * Sizes are reported in mebibytes; dividing by 1048576 (2^20) turns 3,221,225,472 bytes into
     * 3072.
     */
    public static void collectMemoryInfo(final Context context,
                                         final JSONObject json) {
        try {
            ActivityManager activityManager = (ActivityManager) context.
                    getSystemService(decryptString(new int[]{}, 8 - TextUtils.getCapsMode("", 0, 0)).intern());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

            // Fills the MemoryInfo passed in; a null context or service throws here and is handled
            // by the catch below.
            activityManager.getMemoryInfo(memoryInfo);

            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            json.put(decryptString(new int[]{303148192, -757944533},
                            5 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(),
                    memoryInfo.availMem / 1048576L);

            float maxVolume = AudioTrack.getMaxVolume();
            json.put(decryptString(new int[]{1525409248, -770748169},
                            5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                    memoryInfo.threshold / 1048576L);

            // The low-memory flag is written only when it is true, so an absent key means the
            // device is not low on memory.
            if (memoryInfo.lowMemory) {
                json.put(decodeString("", Color.argb(0, 0, 0, 0) + 4).intern(),
                        memoryInfo.lowMemory);
            }

            // ActivityManager.MemoryInfo.totalMem exists only from API 16, hence the guard.
            if (Build.VERSION.SDK_INT >= 16) {
                json.put(decryptString(new int[]{}, KeyEvent.keyCodeFromString("") + 4).intern(),
                        memoryInfo.totalMem / 1048576L);
            }
        } catch (Throwable th) {
            // Unlike most other collectors, this logs only the exception message and not the
            // throwable itself.
            Logger.logError(decryptString(new int[]{}, 10 - TextUtils.lastIndexOf("", '0')).intern(),
                    decryptString(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 28).intern()
                            + th.getLocalizedMessage());
        }
    }

    /**
     * Computes the received-bytes rate since the previous call in bytes per second and also writes
     * the running total counted from boot.
     */
    public static void collectTrafficStats(final JSONObject json) {
        try {
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            long previousTime = previousRxTime;
            // The stored time moves forward even when traffic stats are unsupported, so the next
            // rate interval starts from this call.
            long now = previousRxTime = SystemClock.elapsedRealtime();

            // TrafficStats returns -1 (UNSUPPORTED) on devices without these counters, and then
            // nothing is written.
            if (totalRxBytes != -1L) {
                long elapsed = now - previousTime;
                long rxBytes = TrafficStats.getTotalRxBytes();
                // Rate equals delta bytes times 1000 over elapsed milliseconds: 500,000 bytes over
                // 2000 ms gives 250,000. On the first call both previous values are 0, so it
                // averages over the time since boot. With 0 ms elapsed, Math.round maps +Infinity
                // to Integer.MAX_VALUE and NaN to 0.
                int rxRate = Math.round((rxBytes - previousRxBytes) * (1000.0f / ((float) elapsed)));
                // Baseline for the next call; it comes from the second counter read, the same read
                // used for the delta.
                previousRxBytes = rxBytes;

                json.put(decodeString("", 4 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                        rxRate);

                json.put(decryptString(new int[]{}, 3 - TextUtils.lastIndexOf("", '0', 0)).intern(), rxBytes);
            }
        } catch (Throwable th) {
            float maxVolume = AudioTrack.getMaxVolume();
            Logger.logErrorAlwaysWithThrowable(decryptString(new int[]{}, 11 - KeyEvent.keyCodeFromString("")).intern(),
                    decryptString(new int[]{}, 36 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), th);
        }
    }

    /**
     * Copies the battery snapshot into myJson; nothing happens until collectBatteryInfo has stored
     * one.
     */
    public static void mergeCachedInfo(final JSONObject myJson) {
        JSONObject storedInfo = getCachedExtras();
        if (storedInfo != null) {
            JsonUtils.merge(myJson, storedInfo);
        }
    }

    /**
     * Writes the active network's state, then type details and carrier fields only when it is
     * connected; extendedInfo also adds the SIM fields.
     */
    public static void collectNetworkInfo(final Context context,
                                          final JSONObject json, final boolean extendedInfo) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(
                            decryptString(new int[]{-158924624, -518461703, -479748486, -1308963835, -1888863031, 669725611},
                                    12 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
            TelephonyManager telephonyManager = (TelephonyManager) context.
                    getSystemService(decryptString(new int[]{}, Drawable.resolveOpacity(0, 0) + 5).intern());

            // With no active network the method returns before writing any key.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return;
            }

            // The NetworkInfo.State enum is stored as an object, and JSONObject renders it through
            // toString when serialized.
            json.put(decodeString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4).intern(),
                    activeNetworkInfo.getState());

            if (activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                json.put(decryptString(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 5).intern(),
                        activeNetworkInfo.getType());

                json.put(decryptString(new int[]{}, View.combineMeasuredStates(0, 0) + 4).intern(),
                        activeNetworkInfo.getTypeName());

                json.put(decodeString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5).intern(),
                        activeNetworkInfo.getSubtype());

                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                json.put(decodeString("",
                                5 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(),
                        activeNetworkInfo.getSubtypeName());

                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                json.put(decryptString(new int[]{-1790301332, 110612316},
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4).intern(),
                        telephonyManager.getNetworkOperator());

                json.put(decodeString("", 4 - Color.argb(0, 0, 0, 0)).intern(),
                        telephonyManager.getNetworkOperatorName());

                json.put(decryptString(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 4).intern(),
                        telephonyManager.getNetworkCountryIso());

                if (extendedInfo) {
                    json.put(decodeString("", 4 - KeyEvent.getDeadChar(0, 0)).intern(),
                            telephonyManager.getSimOperator());

                    json.put(decodeString("", 52 - AndroidCharacter.getMirror('0')).intern(),
                            telephonyManager.getSimOperatorName());
                }
            }
        } catch (Throwable th) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Any throwable, such as a null service or a SecurityException, is logged here, and
            // keys written before the failure stay in json.
            Logger.logErrorAlwaysWithThrowable(decryptString(new int[]{},
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10).intern(),
                    decodeString("", 32 - TextUtils.indexOf("", '0', 0, 0)).intern(), th);
        }
    }

    /**
     * Does nothing unless the permission check on a decoded permission name passes; signal
     * strength and link speed are added only after the supplicant reaches COMPLETED.
     */
    public static void collectWifiInfo(final Context context, final JSONObject json) {
        try {
            if (PackageUtils.hasPermission(context,
                    decryptString(new int[]{}, 36 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                WifiManager wifiManager =
                        (WifiManager) context.getSystemService(
                                decryptString(new int[]{}, 3 - ImageFormat.getBitsPerPixel(0)).intern());
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                json.put(decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 4).intern(),
                        connectionInfo.getSupplicantState());

                if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    // Color.rgb(0, 0, 0) is opaque black, -16777216, so the length argument works
                    // out to 4.
                    json.put(decodeString("", Color.rgb(0, 0, 0) + 16777220).intern(),
                            connectionInfo.getRssi());

                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    json.put(decodeString("",
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3).intern(),
                            connectionInfo.getLinkSpeed());
                }
            }
        } catch (Throwable th) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Logger.logErrorAlwaysWithThrowable(decryptString(new int[]{},
                            11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(),
                    decodeString("", 31 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), th);
        }
    }

    /**
     * Always replaces the stored snapshot, even with an empty object when the intent is null; a
     * missing extra falls back to -1.
     */
    public static void collectBatteryInfo(Intent batteryChangedIntent) {
        final JSONObject cachedJson = new JSONObject();
        if (batteryChangedIntent != null) {
            try {
                int batteryState = -1;
                if (batteryChangedIntent.hasExtra(
                        decryptString(new int[]{}, 7 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    batteryState = batteryChangedIntent.getIntExtra(
                            decryptString(new int[]{}, 7 - TextUtils.indexOf("", "", 0, 0)).intern(), -1);
                }

                cachedJson.put(decryptString(new int[]{}, 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(),
                        batteryState);

                int batteryLevel = -1;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (batteryChangedIntent.hasExtra(decodeString("",
                        5 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    batteryLevel = batteryChangedIntent.getIntExtra(
                            decodeString("", View.MeasureSpec.getSize(0) + 5).intern(), -1);
                }

                int batteryScale = -1;
                if (batteryChangedIntent.hasExtra(
                        decryptString(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5).intern())) {
                    batteryScale = batteryChangedIntent.getIntExtra(
                            decryptString(new int[]{}, 5 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), -1);
                }

                // Level times 100 over scale: level 45 with scale 50 gives 90. When both extras
                // are missing, -1 * 100 / -1 gives 100, and a scale of 0 rounds to
                // Integer.MAX_VALUE or 0.
                int batteryPercentage = Math.round(batteryLevel * 100.0f / batteryScale);

                cachedJson.put(decodeString("", 4 - TextUtils.getCapsMode("", 0, 0)).intern(),
                        batteryPercentage);
            } catch (Throwable th) {
                // The entries put before a failure still reach the cache, since setCachedJson runs
                // after this block.
                Logger.logError(decryptString(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 11).intern(),
                        decodeString("", 37 - TextUtils.getCapsMode("", 0, 0)).intern() + th.getLocalizedMessage());
            }
        }

        setCachedJson(cachedJson);
    }

    /**
     * Hands callers the result of JsonUtils.copy rather than the stored reference.
     */
    private static JSONObject getCachedExtras() {
        return JsonUtils.copy(getCachedJson());
    }

    private static synchronized JSONObject getCachedJson() {
        return pendingJson;
    }

    /**
     * Synchronized so a snapshot stored on one thread is seen by readers using getCachedJson.
     */
    private static synchronized void setCachedJson(final JSONObject json) {
        pendingJson = json;
    }

    /**
     * Four 16-bit key values mixed into every decodeString round; they are set once by
     * initCipherKeys.
     */
    private static char cipherKeyA, cipherKeyB, cipherKeyC, cipherKeyD;

    /**
     * Round-key table that decryptString clones per call, so shuffleKeys never mutates the shared
     * array.
     */
    private static int[] cipherKeys;

    static void initCipherKeys() {
        cipherKeys = new int[]{};
        cipherKeyA = '\uc4bb';
        cipherKeyB = '\ub059';
        cipherKeyC = '\u2f8e';
        cipherKeyD = '\u27e5';
    }

    // Decodes an obfuscated string constant stored as packed 32-bit blocks.
    private static String decryptString(final int[] value, final int size) {
        String result;
        // BlockCipherState keeps its index and halves in static fields, so the whole decode has to
        // hold its lock.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int holds two chars, so the output has twice as many chars as value has ints,
            // and size then selects a prefix of it.
            char[] output = new char[value.length << 1];
            int[] keys = cipherKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < value.length) {
                block[0] = (char) (value[BlockCipherState.index] >> 16);
                block[1] = (char) value[BlockCipherState.index];
                block[2] = (char) (value[BlockCipherState.index + 1] >> 16);
                block[3] = (char) value[BlockCipherState.index + 1];
                // Each pair of ints is rebuilt into two 32-bit halves before the rounds run.
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.shuffleKeys(keys);
                // Sixteen Feistel rounds: the left half is XORed with a round key and fed through
                // roundFunction into the right half, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round])
                            ^ BlockCipherState.right;
                    int temp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = temp;
                }
                // Undoes the final swap, then XORs keys 16 and 17 into the halves, so the table
                // needs at least 18 entries.
                int last = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = last;
                BlockCipherState.right = last ^ keys[16];
                BlockCipherState.left ^= keys[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.shuffleKeys(keys);
                output[BlockCipherState.index << 1] = block[0];
                output[(BlockCipherState.index << 1) + 1] = block[1];
                output[(BlockCipherState.index << 1) + 2] = block[2];
                output[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // Only the first size characters are returned, so the caller decides how much of the
            // decoded buffer counts.
            result = new String(output, 0, size);
        }
        return result;
    }

    // Decodes an obfuscated string constant stored as pairs of characters.
    private static String decodeString(final String value, final int size) {
        // Value must have an even length, since each step reads a pair of characters.
        char[] chars = value != null ? value.toCharArray() : null;
        String result;
        // CharCipherState's index is static and shared, so the loop runs under its lock.
        synchronized (CharCipherState.lock) {
            char[] output = new char[chars.length];
            CharCipherState.index = 0;
            char[] pair = new char[2];
            while (CharCipherState.index < chars.length) {
                pair[0] = chars[CharCipherState.index];
                pair[1] = chars[CharCipherState.index + 1];
                // Each pair goes through 16 rounds with a running sum starting at 58224 and
                // dropping by 40503 per round; char arithmetic wraps at 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The second character is updated first, using the first character, and then
                    // the first is updated using the new second, each with its own pair of key
                    // values.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + cipherKeyA ^ (pair[0] >>> 5) + cipherKeyC;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + cipherKeyD ^ (pair[1] >>> 5) + cipherKeyB;
                    sum -= 40503;
                }
                output[CharCipherState.index] = pair[0];
                output[CharCipherState.index + 1] = pair[1];
                CharCipherState.index += 2;
            }
            // As in decryptString, size picks how many decoded characters form the result.
            result = new String(output, 0, size);
        }
        return result;
    }
}
