/*
 * Builds an ad record from a JSON object. The constructor reads six fields, each under a key that
 * decodeString produces at runtime from constants mixed with values from ViewConfiguration,
 * TextUtils and similar calls. Most string values then pass through KeyEncoder.decode before the
 * getters return them. decodeString keeps its working state in static ShiftCipherState fields, so
 * every decode holds that class's lock from start to end.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdEntry {

    /**
     * Subtracted from every char after the offset is added, so each char moves by offset minus
     * mask; for example, offset 113 turns a char of 97 into 97 + 113 - 9 = 201.
     */
    private static int mask = 9;

    /**
     * Stays UNKNOWN when the decoded type string is empty, which includes a missing key, because
     * optString then yields an empty string.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private String adId;
    private JSONObject extras;
    private List<String> keywords;
    private String url;
    private String title;

    public AdEntry(JSONObject o) {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The nested ternary on the timeout is a sign function, so it changes the length argument
        // by -1, 0 or 1; the same pattern recurs in the keys below.
        adId = KeyEncoder.decode(o.optString(decodeString(false,
                5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "",
                AndroidCharacter.getMirror('0') - 47, ImageFormat.getBitsPerPixel(0) + 122).intern()));

        long uptimeMillis = SystemClock.uptimeMillis();
        final String sAdType = KeyEncoder.decode(o.optString(decodeString(false, 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                "", 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                TextUtils.lastIndexOf("", '0', 0, 0) + 112).intern()));
        // Integer.parseInt throws NumberFormatException for a non-numeric value, and nothing here
        // catches it, so the constructor fails.
        if (!TextUtils.isEmpty(sAdType)) {
            final int nAdType = Integer.parseInt(sAdType);
            adType = ISAdQualityAdType.fromInt(nAdType);
        }

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // extras is not run through KeyEncoder.decode, and optJSONObject gives null when the key
        // is absent or its value is not an object.
        extras = o.optJSONObject(decodeString(true,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5,
                "", (ViewConfiguration.getTapTimeout() >> 16) + 1,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 116).intern());

        int keywordsKeyLength = View.combineMeasuredStates(0, 0) + 10;
        int keywordsKeyRotation = 4 - (ViewConfiguration.getTouchSlop() >> 8);
        float complexToFloat = TypedValue.complexToFloat(0);
        // Keywords are read by JsonUtils.parseList with a new empty ArrayList as the last
        // argument, and are not passed through KeyEncoder.decode.
        keywords = JsonUtils.parseList(o,
                decodeString(true, keywordsKeyLength, "", keywordsKeyRotation,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 116).intern(), new ArrayList<String>());

        url = KeyEncoder.decode(o.optString(decodeString(false, 10 - TextUtils.getOffsetAfter("", 0),
                "", View.MeasureSpec.makeMeasureSpec(0, 0) + 5,
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 114).intern()));
        title = KeyEncoder.decode(o.optString(decodeString(true, (ViewConfiguration.getTouchSlop() >> 8) + 14,
                "",
                TextUtils.lastIndexOf("", '0', 0, 0) + 6, 113 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()));
    }

    public final String getAdId() {
        return adId;
    }

    public final ISAdQualityAdType getAdType() {
        return adType;
    }

    public final JSONObject getExtras() {
        return extras;
    }

    public final List<String> getKeywords() {
        return keywords;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTitle() {
        return title;
    }

    // Shifts every char by an offset, then optionally rotates and reverses the result.
    private static String decodeString(boolean reverse, int length, String source, int rotation, int offset) {
        // The result always has exactly length chars, read from source indexes 0 to length - 1, so
        // source must hold at least length chars, and rotation may not exceed length.
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        // The index and rotation are static ShiftCipherState fields, so without this lock,
        // concurrent decodes would overwrite each other's loop counter.
        synchronized (ShiftCipherState.LOCK) {
            char[] out = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = chars[ShiftCipherState.index];
                out[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                out[ShiftCipherState.index] -= mask;
                ShiftCipherState.index++;
            }
            // Rotates left by rotation places: copy[0..rotation-1] moves to the end and the rest
            // moves to the front, so with length 4 and rotation 1, abcd becomes bcda.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, out, 0, length - ShiftCipherState.rotation);
            }
            // Reversal runs after rotation, so the bcda from the rotation example ends as adcb.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = out[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                out = reversed;
            }
            result = new String(out);
        }
        return result;
    }
}
