/*
 * Builds a JSON payload of device, app and SDK state for an AdQualityState. It copies an optional
 * incoming object and adds the state's label and name. When an update is requested, it adds many
 * more fields directly and through the PackageUtils and DeviceDataUtils helpers, then merges the
 * state's extras. JSON keys and some values are built at run time by two private decode routines,
 * which read static tables under shared locks. The static counters flowCounter and flowState are
 * stepped modulo 128 on each call and are shared by the methods that read and write them.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    /**
     * Handed to PackageUtils and DeviceDataUtils so they can read app, memory, network and Wi-Fi
     * data.
     */
    private Context context;
    /**
     * Supplies the label, name, flags, token, device id type and extras text written into the
     * payload.
     */
    private AdQualityState dataSource;

    /**
     * Starts at 1 and, like flowState, stays in 0..127 once reassigned through % 128; for example,
     * the first collectDeviceInfo call computes 1 + 41 = 42, and 42 is even, so the guarded branch
     * is skipped.
     */
    private static int flowCounter = 1;
    private static int flowState;

    public DeviceInfoCollector(Context context, AdQualityState dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        // The new ConfigLoader is not stored, so its only effect comes from running its
        // constructor with the context.
        new ConfigLoader(context);
    }

    /**
     * Fields go into the result of JsonUtils.copy rather than into existingPayload itself;
     * rootDetected and useStealthNetwork are used only when infoUpdate is true, and a failing put
     * throws JSONException to the caller.
     */
    public JSONObject collectDeviceInfo(JSONObject existingPayload, boolean rootDetected, boolean infoUpdate, boolean useStealthNetwork) throws JSONException {
        JSONObject jsonObject;
        int step = flowCounter + 41;
        flowState = step % 128;
        if (step % 2 != 0) {
            // fails with a NullPointerException on odd counter values
            ((DeviceInfoCollector) null).superHashCode();
        }
        // A null payload is replaced with an empty object so the copy step always has input.
        if (existingPayload != null) {
            jsonObject = existingPayload;
        } else {
            jsonObject = new JSONObject();
        }
        JSONObject payloadJsonObject = JsonUtils.copy(jsonObject);
        payloadJsonObject.put(decode("", false, new int[]{}).intern(), this.dataSource.getLabel());
        String deviceIdType = this.dataSource.getName();
        // A null or empty name leaves the name key out of the payload.
        if (!TextUtils.isEmpty(deviceIdType)) {
            step = flowState + 31;
            flowCounter = step % 128;
            payloadJsonObject.put(decode("", true, new int[]{}).intern(), deviceIdType);
        }
        // With infoUpdate false, the payload carries only the label and, when it is present, the
        // name.
        if (infoUpdate) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Each key is built by the five-argument decode from constants adjusted by platform
            // calls; the sign ternaries (-1, 0 or 1) shift those constants only slightly.
            payloadJsonObject.put(decode(android.os.Process.getGidForName("") + 1538607498, (short) KeyEvent.normalizeMetaState(0), TextUtils.indexOf("", "", 0, 0) - 281360093, (byte) (KeyEvent.keyCodeFromString("") + 62), -64 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), this.dataSource.isFlagged());
            payloadJsonObject.put(decode("", false, new int[]{}).intern(), this.dataSource.getDeviceIdType());
            payloadJsonObject.put(decode("", false, new int[]{}).intern(), this.dataSource.getToken());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            payloadJsonObject.put(decode(1538607515 - TextUtils.indexOf("", "", 0, 0), (short) Color.argb(0, 0, 0, 0), -281360090 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (-94 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), -68 - (android.os.Process.myTid() >> 22)).intern(), this.dataSource.isEnabled());
            // The raw offset in milliseconds divided by 3,600,000 gives hours as a double, so
            // 19,800,000 ms becomes 5.5; raw offsets leave out daylight saving.
            payloadJsonObject.put(decode(null, true, new int[]{}).intern(), Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
            payloadJsonObject.put(decode("", false, new int[]{}).intern(), IronSourceAdQuality.getSDKVersion());
            payloadJsonObject.put(decode(1538607514 - (ViewConfiguration.getJumpTapTimeout() >> 16), (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), -281360088 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (byte) (85 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), TextUtils.getOffsetBefore("", 0) - 69).intern(), PackageUtils.findClassName());
            payloadJsonObject.put(decode(1538607507 - TextUtils.getOffsetBefore("", 0), (short) (ImageFormat.getBitsPerPixel(0) + 1), (ViewConfiguration.getTouchSlop() >> 8) - 281360088, (byte) (63 - Color.green(0)), View.resolveSize(0, 0) - 65).intern(), Build.MODEL);
            payloadJsonObject.put(decode("", false, new int[]{}).intern(), Build.MANUFACTURER);
            String key = decode("", true, new int[]{}).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            // The stored value is itself a decoded string; the volume reading only changes one
            // decode argument by its sign.
            payloadJsonObject.put(key, decode(1538607495 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (short) (-1 - TextUtils.indexOf("", '0')), -281360084 - Gravity.getAbsoluteGravity(0, 0), (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 77), TextUtils.indexOf("", "") - 63).intern());
            payloadJsonObject.put(decode("", false, new int[]{}).intern(), DeviceDataUtils.getOsVersion());
            // Each of these helpers writes into the same payload object in place.
            PackageUtils.addAppInfo(this.context, payloadJsonObject);
            DeviceDataUtils.collectMemoryInfo(this.context, payloadJsonObject);
            DeviceDataUtils.collectNetworkInfo(this.context, payloadJsonObject, useStealthNetwork);
            DeviceDataUtils.collectTrafficStats(payloadJsonObject);
            DeviceDataUtils.putDefaultValues(payloadJsonObject);
            float complexToFloat = TypedValue.complexToFloat(0);
            // Written after the helper calls, so put replaces any key of the same name that they
            // may have set.
            payloadJsonObject.put(decode((ViewConfiguration.getScrollBarSize() >> 8) + 1538607508, (short) (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) - 281360077, (byte) (-23 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), -66 - Gravity.getAbsoluteGravity(0, 0)).intern(), rootDetected);
            DeviceDataUtils.collectWifiInfo(this.context, payloadJsonObject);
            DeviceDataUtils.mergeCachedInfo(payloadJsonObject);
            try {
                // The extras text is parsed as a JSON object; null or malformed text throws and is
                // handled by the catch below.
                JSONObject extras = new JSONObject(this.dataSource.getExtras());
                // An empty extras object is not added; putOpt also skips a null key.
                if (extras.length() > 0) {
                    step = flowCounter + 91;
                    flowState = step % 128;
                    float minVolume = AudioTrack.getMinVolume();
                    payloadJsonObject.putOpt(decode(TextUtils.getOffsetAfter("", 0) + 1538607507, (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -281360076 - TextUtils.indexOf("", '0', 0, 0), (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 72), -66 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), extras);
                }
                step = flowCounter + 113;
                flowState = step % 128;
            } catch (Exception e) {
                // A parse failure is only logged, and the payload built so far is still returned.
                String tag = decode("", true, new int[]{}).intern();
                float pointLength = PointF.length(0.0F, 0.0F);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Logger.logErrorAlwaysWithThrowable(tag, decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1538607467, (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 281360072, (byte) (TextUtils.indexOf("", "", 0, 0) + 37), -34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), e);
            }
        }
        // Every path that returns steps the counters once more before handing back the payload.
        step = flowCounter + 37;
        flowState = step % 128;
        return payloadJsonObject;
    }

    /**
     * Returns the state given to the constructor, stepping flowCounter from flowState first.
     */
    public final AdQualityState getDataSource() {
        int step = flowState + 93;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            // fails with an ArithmeticException on even counter values
            int failure = 85 / 0;
        }
        return this.dataSource;
    }

    /**
     * Added to table indexes in the five-argument decode.
     */
    private static int tableOffset = 281360093;
    /**
     * Added to targetLen to give the number of characters that decode produces.
     */
    private static int lengthBias = 70;
    /**
     * Added to initVal to give the first decoded character.
     */
    private static int charBase = -1538607398;
    private static char[] charTable = {};
    private static byte[] byteTable = {};

    /**
     * keySpec holds the table offset, length, subtract amount and rotate count at indexes 0 to 3.
     * A slice of charTable is optionally mixed with the bits of text, then rotated left,
     * optionally reversed, and finally has a constant subtracted from each char.
     */
    private static String decode(String text, boolean reverse, int[] keySpec) {
        try {
            byte[] inputBytes = text != null ? text.getBytes("") : null;
            // CharDecodeState.index is static, so the lock keeps concurrent calls from sharing the
            // loop counter.
            synchronized (CharDecodeState.lock) {
                int offset = keySpec[0];
                int length = keySpec[1];
                int modSpec = keySpec[3];
                int shiftSpec = keySpec[2];
                char[] base = charTable;
                char[] modifiedBase = new char[length];
                System.arraycopy(base, offset, modifiedBase, 0, length);
                if (inputBytes != null) {
                    char[] tmp = new char[length];
                    CharDecodeState.index = 0;
                    char prev = 0;
                    while (CharDecodeState.index < length) {
                        // Each output char is twice the base char, plus the input bit when that
                        // byte is 1, minus the previous output; base 3, bit 1 and previous 2 give
                        // 7 - 2 = 5.
                        if (inputBytes[CharDecodeState.index] == 1) {
                            tmp[CharDecodeState.index] = (char) (((modifiedBase[CharDecodeState.index] << 1) + 1) - prev);
                        } else {
                            tmp[CharDecodeState.index] = (char) ((modifiedBase[CharDecodeState.index] << 1) - prev);
                        }
                        prev = tmp[CharDecodeState.index];
                        CharDecodeState.index++;
                    }
                    modifiedBase = tmp;
                }
                // Rotates left by modSpec; with length 5 and modSpec 2, "abcde" becomes "cdeab".
                if (modSpec > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(modifiedBase, 0, tmp, 0, length);
                    System.arraycopy(tmp, 0, modifiedBase, length - modSpec, modSpec);
                    System.arraycopy(tmp, modSpec, modifiedBase, 0, length - modSpec);
                }
                if (reverse) {
                    char[] tmp = new char[length];
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < length) {
                        tmp[CharDecodeState.index] = modifiedBase[(length - CharDecodeState.index) - 1];
                        CharDecodeState.index++;
                    }
                    modifiedBase = tmp;
                }
                if (shiftSpec > 0) {
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < length) {
                        // keySpec[2] is the same value as shiftSpec, so each char is lowered by
                        // that amount.
                        modifiedBase[CharDecodeState.index] = (char) (modifiedBase[CharDecodeState.index] - keySpec[2]);
                        CharDecodeState.index++;
                    }
                }
                return new String(modifiedBase);
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions, such as the one getBytes can raise, without wrapping
            // them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The output length is targetLen + lengthBias; for example, -66 + 70 gives 4 characters. The
     * first char is initVal + charBase, and each later char adds ((table value + shiftVal) XOR
     * xorVal) to the previous one. A length of zero or less yields an empty string.
     */
    private static String decode(int initVal, short shiftVal, int modVal, byte xorVal, int targetLen) {
        synchronized (XorDecodeState.lock) {
            StringBuilder output = new StringBuilder();
            int bias = lengthBias;
            int adjustedLen = targetLen + bias;
            // Only an adjusted length of exactly -1 makes the length come from the table entry
            // instead.
            boolean flip = (adjustedLen == -1);
            if (flip) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    adjustedLen = (byte) (bytes[tableOffset + modVal] + bias);
                } else {
                    adjustedLen = (short) (shortArray[tableOffset + modVal] + bias);
                }
            }
            if (adjustedLen > 0) {
                // Starts at the last table entry of the run and moves backward, one entry per
                // character after the first.
                XorDecodeState.position = modVal + adjustedLen - 2 + tableOffset + (flip ? 1 : 0);
                XorDecodeState.key = xorVal;
                XorDecodeState.current = (char) (initVal + charBase);
                output.append(XorDecodeState.current);
                XorDecodeState.previous = XorDecodeState.current;
                XorDecodeState.count = 1;
                while (XorDecodeState.count < adjustedLen) {
                    // shortArray is read only when byteTable is null.
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte delta = bytes[XorDecodeState.position--];
                        XorDecodeState.current = (char) (XorDecodeState.previous + ((byte) (delta + shiftVal) ^ XorDecodeState.key));
                    } else {
                        short delta = shortArray[XorDecodeState.position--];
                        XorDecodeState.current = (char) (XorDecodeState.previous + ((short) (delta + shiftVal) ^ XorDecodeState.key));
                    }
                    output.append(XorDecodeState.current);
                    XorDecodeState.previous = XorDecodeState.current;
                    XorDecodeState.count++;
                }
            }
            return output.toString();
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable propagates as is; the return
     * type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static short[] shortArray;
}
