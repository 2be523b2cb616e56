/*
 * Routes ad-quality events to a listener and a reporter. Display and close callbacks go straight
 * to the ISAdQualityAdListener. The report methods pick an event name and hand it to postEvent,
 * which queues dispatchEvent on the given Handler. There each registered EventHandler may merge
 * overrides into the payload before placement data is split off into separate parameters and the
 * AdEventReporter sends it. trackEvent builds its own payload, sends each report/event pair once
 * unless forced, and samples by a configured percentage; event names come from two static decoders
 * guarded by shared locks.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatcher {
    /**
     * Key mixed into every char that decodeString produces.
     */
    private static long decodeKey = -936001866481682742L;
    /**
     * Subtracted from each char in decodeShiftedString after the shiftByte2 offset is added.
     */
    private static int charOffset = 76;
    /**
     * Static counters shared by all instances; each update takes the sum modulo 128, so they stay
     * within 0..127.
     */
    private static int stateB = 1;
    private static int tickCounter = 0;
    private AdEventReporter eventSender;
    private ISAdQualityAdListener adListener;
    /**
     * Handlers consulted before every dispatch; being a HashSet, adding an equal handler again has
     * no effect.
     */
    private Set<EventHandler> eventHandlers = new HashSet<>();
    /**
     * Queue on which dispatchEvent runs, so payload edits and reporting happen on that handler's
     * thread in the order events were posted.
     */
    private Handler handler;
    /**
     * Keys of report/event pairs already tracked; also the lock that makes the check-and-add in
     * trackEvent atomic.
     */
    private Set<String> sentEventKeys = new HashSet<>();

    public AdEventDispatcher(Handler handler, AdEventReporter eventSender) {
        this.eventSender = eventSender;
        this.handler = handler;
    }

    /**
     * Replaces any earlier listener; a null listener turns display and close callbacks into
     * no-ops.
     */
    public final void setAdListener(ISAdQualityAdListener adListener) {
        int p = tickCounter + 11;
        int state = stateB = p % 128;
        this.adListener = adListener;
        int p2 = state + 73;
        tickCounter = p2 % 128;
        if (p2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Reads the ad type as an int and converts it with ISAdQualityAdType.fromInt, passing it with
     * the placement; returns without effect when no listener is set.
     */
    public final void notifyAdDisplayed(JSONObject eventData) {
        int p = tickCounter + 117;
        stateB = p % 128;
        int adTypeId = eventData.optInt(SharedStrings.adTypeKey);
        if (p % 2 == 0) {
            int unused = 63 / 0;
        }
        if (adListener == null) {
            return;
        }
        int p2 = tickCounter + 31;
        stateB = p2 % 128;
        adListener.adDisplayed(eventData.optString(SharedStrings.placementKey), ISAdQualityAdType.fromInt(adTypeId));
        if (p2 % 2 == 0) {
            int unused = 51 / 0;
        }
    }

    public final void notifyAdClosed(JSONObject eventData) {
        int p0 = stateB + 105;
        tickCounter = p0 % 128;
        if (p0 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (adListener == null) {
            tickCounter = ((stateB + 107) % 128);
            return;
        }
        adListener.adClosed(eventData.optString(SharedStrings.placementKey), ISAdQualityAdType.fromInt(eventData.optInt(SharedStrings.adTypeKey)));

        int p = stateB;
        tickCounter = ((p + 5) % 128);
        tickCounter = ((p + 107) % 128);
    }

    /**
     * Like the report methods below, this only chooses an event name and defers the work to
     * postEvent, so the caller's JSONObject is changed later on the handler thread.
     */
    public final void notifyAdEvent(JSONObject eventData) {
        tickCounter = ((stateB + 77) % 128);
        postEvent(decodeString("", View.resolveSize(0, 0)).intern(), eventData);
        int p = tickCounter + 17;
        stateB = p % 128;
        if (p % 2 == 0) {
            int unused = 29 / 0;
        }
    }

    public final void reportDeviceState(JSONObject eventData) {
        stateB = ((tickCounter + 39) % 128);
        float maxVolume = AudioTrack.getMaxVolume();
        long uptime = SystemClock.uptimeMillis();
        long uptime2 = SystemClock.uptimeMillis();
        String s = decodeShiftedString(true, (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 10, "", (uptime < 0 ? -1 : (uptime == 0 ? 0 : 1)) + 1, 183 - (uptime2 < 0 ? -1 : (uptime2 == 0 ? 0 : 1))).intern();
        postEvent(s, eventData);

        int p = ((stateB + 63) % 128);
        tickCounter = p;
        if (!(p % 2 == 0)) {
            Object obj = null;
            obj.hashCode();
        }

    }

    public final void reportGroupEvent(JSONObject eventData) {
        int p = tickCounter + 103;
        stateB = p % 128;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        long l = p % 2 == 0 ? 1L : 0L;
        String s = decodeString("", packedPosition < l ? -1 : (packedPosition == l ? 0 : 1)).intern();
        postEvent(s, eventData);
        int p2 = stateB + 117;
        tickCounter = (p2 % 128);
        if (p2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }

    }

    public final void reportJumpTapEvent(JSONObject eventData) {
        int p5 = tickCounter + 91;
        stateB = (p5 % 128);
        String s = decodeString("", !(p5 % 2 == 0) ? ViewConfiguration.getJumpTapTimeout() >> 16 : ViewConfiguration.getJumpTapTimeout() * 127).intern();
        postEvent(s, eventData);
        tickCounter = ((stateB + 17) % 128);
    }

    public final void reportTapEvent(JSONObject eventData) {
        int p8 = stateB + 107;
        tickCounter = (p8 % 128);
        String s = decodeString("", ViewConfiguration.getJumpTapTimeout() >> 16).intern();
        postEvent(s, eventData);
        int p9 = stateB + 105;
        tickCounter = (p9 % 128);
        if (p9 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public final void reportAlphaEvent(JSONObject eventData) {
        int p = stateB + 71;
        tickCounter = (p % 128);
        String s = (p % 2 == 0 ? decodeShiftedString(false, (ViewConfiguration.getPressedStateDuration() >> 16) + 15, "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5, 181 - (Color.alpha(0))) : decodeShiftedString(true, 8 >>> ViewConfiguration.getPressedStateDuration() % 65, "", 5 >>> ViewConfiguration.getScrollBarFadeDuration() % 27, 10308 >> (Color.alpha(0)))).intern();
        postEvent(s, eventData);
    }

    public final void reportIndexEvent(JSONObject eventData) {
        int p10 = tickCounter + 3;
        stateB = (p10 % 128);
        String s = decodeString("", TextUtils.indexOf("", "", 0, 0)).intern();
        postEvent(s, eventData);
        int p15 = stateB + 117;
        tickCounter = (p15 % 128);
        if (p15 % 2 != 0) {
            int length = ((Object[]) null).length;
        }

    }

    /**
     * Returns at once; eventData is captured by reference, so the caller's own object is the one
     * handlers modify and from which keys are removed.
     */
    public final void postEvent(String eventName, JSONObject eventData) {
        handler.post(new Task() {
            @Override
            public final void execute() {
                AdEventDispatcher.this.dispatchEvent(eventName, eventData);
            }
        });
        tickCounter = ((stateB + 49) % 128);
    }

    /**
     * Handlers run first so their overrides are already in the payload before the split. Placement
     * and the second key are then moved out of eventData into pixelParams; remove yields null for
     * a missing key, and put with null leaves the key absent. A JSONException skips the remaining
     * moves, but the report is still sent.
     */
    private void dispatchEvent(String eventName, JSONObject eventData) {
        notifyHandlers(eventName, eventData);
        JSONObject pixelParams = new JSONObject();
        try {
            pixelParams.put(SharedStrings.placementKey, eventData.remove(SharedStrings.placementKey));
            pixelParams.put(SharedStrings.decodedString48, eventData.remove(SharedStrings.decodedString48));
            stateB = ((tickCounter + 31) % 128);
        } catch (JSONException e) {
        }

        eventSender.report(eventName, eventData, pixelParams);
        stateB = ((tickCounter + 7) % 128);
    }

    /**
     * Shorthand for trackEvent with no extra events and no forcing.
     */
    public final void sendEvent(String accessKey, String eventId, String reportId, String category) {
        stateB = ((tickCounter + 101) % 128);
        trackEvent(accessKey, eventId, reportId, category, null, false);
        tickCounter = ((stateB + 119) % 128);
    }

    public final void trackEvent(String accessKey, String eventId, String reportId, String category, JSONObject events, boolean force) {
        // Each report/event pair is sent once unless forced
        synchronized(sentEventKeys) {
            // The dedupe key joins reportId and eventId around a decoded separator; checking and
            // adding under one lock stops two threads from both sending the same pair.
            String s = reportId + decodeShiftedString(true, AndroidCharacter.getMirror('0') - 47, "", 1 - (View.combineMeasuredStates(0, 0)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 134).intern() + eventId;
            // A forced call or the global force-send setting bypasses the check, but the key is
            // still recorded.
            if (sentEventKeys.contains(s) && !force && !AdQuality.getInstance().isForceSend()) {
                return;
            }
            sentEventKeys.add(s);
        }

        String s2;
        // The key is recorded before sampling, so a pair dropped here is not retried later.
        // Math.random() lies in [0,1), so a rate of 100 always passes, 25 passes about one call in
        // four, and 0 never passes.
        if (Math.random() * 100.0 < getSamplingRate()) {
            // Unlike postEvent, this path runs handlers and reporting on the calling thread rather
            // than on the handler.
            JSONObject parsedEvent = AdEventReporter.buildEvent(accessKey, eventId, reportId, category, events);
            s2 = decodeString("", KeyEvent.keyCodeFromString("")).intern();
            notifyHandlers(s2, parsedEvent);
            s2 = decodeString("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern();
            eventSender.report(s2, parsedEvent);
        } else {
            // Sampled-out events are only logged, not reported.
            long l4 = ViewConfiguration.getGlobalActionKeyTimeout();
            String s3 = decodeString("", (l4 < 0 ? -1 : (l4 == 0 ? 0 : 1)) - 1).intern();
            s2 = decodeString("", ViewConfiguration.getFadingEdgeLength() >> 16).intern();
            Logger.logDebugAlways(s3, s2);
        }

    }

    /**
     * Iterates over a copy, so a handler added during the loop does not disturb it and only takes
     * effect on the next call. Each non-null result is merged into eventData in place, so later
     * handlers see earlier overrides; HashSet order decides which runs first.
     */
    private void notifyHandlers(String key, JSONObject eventData) {
        Iterator<EventHandler> iterator = new HashSet<>(eventHandlers).iterator();
        stateB = ((tickCounter + 45) % 128);

        while (iterator.hasNext()) {
            EventHandler eventHandler = iterator.next();
            JSONObject overrides = eventHandler.handle(key, eventData);

            if (overrides != null) {
                int p = tickCounter + 29;
                stateB = (p % 128);
                JsonUtils.merge(eventData, overrides);
                if (p % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }
    }

    public final void addEventHandler(EventHandler handler) {
        tickCounter = ((stateB + 79) % 128);
        this.eventHandlers.add(handler);
        int q2 = stateB + 17;
        tickCounter = (q2 % 128);
        if (q2 % 2 != 0) {
            Object obj = null;
            obj.toString();
        }
    }

    // Percentage of events to report; always 100 when sampling is fixed
    private static double getSamplingRate() {
        stateB = ((tickCounter + 87) % 128);
        if (!AdQuality.getInstance().hasFixedSampling()) {
            int p = stateB + 119;
            tickCounter = (p % 128);
            // Otherwise the configured percentage is used, which trackEvent compares against
            // Math.random() * 100.
            double rate = AdQuality.getInstance().getSamplingPercentage();
            if (p % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return rate;
        }
        return 100.0D;
    }

    /**
     * CryptoTable.transform yields a char array whose first four chars act as the key. Each later
     * char at pos is XORed with key[pos % 4] and (pos - 4) * decodeKey, and only the chars after
     * the key are returned; for pos 6, the key char is at index 2 and the offset is 2.
     */
    private static String decodeString(String str, int length) {
        char[] encryptedChars;
        if (str != null) {
            encryptedChars = str.toCharArray();
        } else {
            encryptedChars = null;
        }

        // CryptoTable's pos and offset are shared static fields, so the whole decode holds its
        // lock.
        synchronized (CryptoTable.lock) {
            char[] keyChars = CryptoTable.transform(decodeKey, encryptedChars, length);
            CryptoTable.pos = 4;

            while (CryptoTable.pos < keyChars.length) {
                CryptoTable.offset = CryptoTable.pos - 4;
                keyChars[CryptoTable.pos] = (char) (keyChars[CryptoTable.pos] ^ (keyChars[CryptoTable.pos % 4] ^ (CryptoTable.offset * decodeKey)));
                CryptoTable.pos++;
            }

            return new String(keyChars, 4, keyChars.length - 4);
        }
    }

    /**
     * Each of the first length chars of data is offset by shiftByte2 minus charOffset; the array
     * is then rotated left by shiftByte1 and optionally reversed. With length 5 and shiftByte1 2,
     * chars abcde become cdeab, and reversing gives baedc.
     */
    private static String decodeShiftedString(boolean reverse, int length, String data, int shiftByte1, int shiftByte2) {
        char[] sourceChars;
        if (data != null) {
            sourceChars = data.toCharArray();
        } else {
            sourceChars = null;
        }

        // DecodeState keeps its index and current char in static fields shared across calls, hence
        // the lock.
        synchronized (DecodeState.lock) {
            char[] dataChars = new char[length];
            DecodeState.index = 0;

            while (DecodeState.index < length) {
                DecodeState.current = sourceChars[DecodeState.index];
                dataChars[DecodeState.index] = (char) (DecodeState.current + shiftByte2);
                dataChars[DecodeState.index] -= charOffset;
                DecodeState.index++;
            }

            char[] temp;

            // The rotation copies the first shift chars to the end and the rest to the front; a
            // shift of zero or less keeps the order.
            if (shiftByte1 > 0) {
                DecodeState.shift = shiftByte1;

                temp = new char[length];
                System.arraycopy(dataChars, 0, temp, 0, length);
                System.arraycopy(temp, 0, dataChars, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(temp, DecodeState.shift, dataChars, 0, length - DecodeState.shift);
            }

            if (reverse) {
                temp = new char[length];
                DecodeState.index = 0;

                while (DecodeState.index < length) {
                    temp[DecodeState.index] = dataChars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                dataChars = temp;
            }

            return new String(dataChars);
        }
    }
}
