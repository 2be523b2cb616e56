/*
 * Forms one link in a chain of JSON event callbacks. Each tracking method first fills in missing
 * key and timestamp fields through withDefaults. It then logs a debug entry through writeEntry and
 * passes the same JSON object on to the callback returned by resolveNext. Subclasses supply
 * buildKey, which gives the key value for an event target, and setNext attaches the following
 * link; without it, events stop at a NoOpCallback. Log labels come from decodeKey and decodeChars,
 * which read static tables under locks on shared decoder state, and two static counters are
 * advanced as calls pass through.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic over the callback's K and T arguments; K is only forwarded, while T is also handed to
 * buildKey.
 */
public abstract class JsonEventTracker<K, T> implements Callback<K, T> {
    /**
     * Table that decodeKey reads when byteTable is null; while byteTable is non-null this table is
     * not read.
     */
    private static short[] shortTable;
    /**
     * Added to the index arguments of decodeKey to find table positions.
     */
    private static int tableOffset = -593105331;
    /**
     * Added to the first argument of decodeKey to give the first decoded char.
     */
    private static int charBase = -1985144980;
    /**
     * Added to decodeKey's last argument to give the output length; a sum of exactly -1 means the
     * length is read from a table entry instead.
     */
    private static int lengthOffset = 15;
    private static byte[] byteTable = {};
    /**
     * XORed into every char by decodeChars; only its low 16 bits survive the cast to char.
     */
    private static long xorKey = 1179482335374970203L;
    /**
     * Static counters advanced modulo 128 by the tracking methods and shared by all instances
     * without synchronization; their parity selects branches in trackRate, withDefaults and
     * resolveNext.
     */
    private static int opaqueState = 0;
    private static int opaqueCounter = 1;
    /**
     * Following link, set by setNext; while it is null, resolveNext returns fallback instead.
     */
    private Callback<K, T> next;
    /**
     * Created per instance, so every tracker has a target to forward to even before setNext is
     * called.
     */
    private Callback<K, T> fallback = new NoOpCallback();

    /**
     * Supplies the value stored under SharedStrings.decodedString05; withDefaults calls it only
     * when an event arrives without that field.
     */
    protected abstract String buildKey(T t);

    /** {@link #buildKey} under the name a subclass overrides. */
    public String getUrl(T t) {
        return buildKey(t);
    }

    /** {@link #trackStart} under the name a subclass overrides. */
    public void addParams(JSONObject jSONObject, K k, T t) {
        // Going through trackStart means the params also get defaults and a log entry, and are
        // forwarded down the chain.
        trackStart(jSONObject, k, t);
    }

    /** {@link #trackEnd} under the name a subclass overrides. */
    public void cleanParams(JSONObject jSONObject, K k, T t) {
        trackEnd(jSONObject, k, t);
    }

    /**
     * Entry point for start events: fill defaults, log, then forward, so a later link always sees
     * the fields this link added.
     */
    @Override // com.ironsource.adqualitysdk.sdk.webview.Callback
    public void trackStart(JSONObject jSONObject, K k, T t) {
        // The counters are advanced here and again before returning; in this method their values
        // do not change what is logged or forwarded.
        int i = opaqueCounter + 37;
        opaqueState = i % 128;
        int i2 = i % 2;
        // withDefaults mutates and returns the same object, so the caller's JSONObject also gains
        // the key and timestamp.
        JSONObject jSONObject2 = withDefaults(jSONObject, t);
        // These platform call results are the arguments from which decodeKey builds the label
        // logged for this event.
        int i3 = MotionEvent.axisFromString("") + 1985145046;
        short s = (short) (TextUtils.indexOf("", '0') + 1);
        int i4 = 593105331 - TextUtils.getOffsetAfter("", 0);
        byte b = (byte) (60 - MotionEvent.axisFromString(""));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        writeEntry(decodeKey(i3, s, i4, b, (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 17).intern(), jSONObject2);
        // Forwarding happens after logging, so the log entry shows the object before any later
        // link changes it.
        resolveNext().trackStart(jSONObject2, k, t);
        int i5 = opaqueState + 27;
        opaqueCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Same fill, log and forward sequence as trackStart, with the label built from different
     * decodeKey arguments.
     */
    @Override // com.ironsource.adqualitysdk.sdk.webview.Callback
    public void trackEnd(JSONObject jSONObject, K k, T t) {
        int i = opaqueCounter + 21;
        opaqueState = i % 128;
        int i2 = i % 2;
        JSONObject jSONObject2 = withDefaults(jSONObject, t);
        int i3 = MotionEvent.axisFromString("") + 1985145046;
        short s = (short) (android.os.Process.myPid() >> 22);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        writeEntry(decodeKey(i3, s, 593105345 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)),
                (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 39),
                -16 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), jSONObject2);
        resolveNext().trackEnd(jSONObject2, k, t);
        int i4 = opaqueState + 69;
        opaqueCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Final, so subclasses cannot change the update path; the extra obj argument is passed through
     * untouched.
     */
    @Override // com.ironsource.adqualitysdk.sdk.webview.Callback
    public final void trackUpdate(JSONObject jSONObject, K k, Object obj, T t) {
        int i = opaqueState + 105;
        opaqueCounter = i % 128;
        int i2 = i % 2;
        JSONObject jSONObject2 = withDefaults(jSONObject, t);
        int i3 = 1985145045 - Color.red(0);
        short s = (short) (android.os.Process.myTid() >> 22);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i4 = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 593105362;
        byte b = (byte) (47 - Gravity.getAbsoluteGravity(0, 0));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        writeEntry(decodeKey(i3, s, i4, b, (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) - 17).intern(),
                jSONObject2);
        resolveNext().trackUpdate(jSONObject2, k, obj, t);
        int i5 = opaqueCounter + 3;
        opaqueState = i5 % 128;
        if ((i5 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Final; like trackUpdate, it carries an extra object that is only forwarded to the next link.
     */
    @Override // com.ironsource.adqualitysdk.sdk.webview.Callback
    public final void trackRemove(JSONObject jSONObject, K k, Object obj, T t) {
        int i = opaqueCounter + 55;
        opaqueState = i % 128;
        int i2 = i % 2;
        JSONObject jSONObject2 = withDefaults(jSONObject, t);
        int i3 = View.MeasureSpec.getSize(0) + 1985145045;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        writeEntry(decodeKey(i3, (short) ((packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 1),
                593105374 - (ViewConfiguration.getEdgeSlop() >> 16), (byte) (-88 - View.combineMeasuredStates(0, 0)),
                (ViewConfiguration.getWindowTouchSlop() >> 8) - 16).intern(), jSONObject2);
        resolveNext().trackRemove(jSONObject2, k, obj, t);
        int i4 = opaqueState + 45;
        opaqueCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 90 : 44) != 44) {
            try {
                ((JsonEventTracker) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The label here comes from decodeChars instead of decodeKey, and the parity of the updated
     * counter picks which key expression is used.
     */
    @Override // com.ironsource.adqualitysdk.sdk.webview.Callback
    public final void trackRate(JSONObject jSONObject, K k, T t) {
        int i = opaqueCounter + 19;
        opaqueState = i % 128;
        JSONObject jSONObject2;
        String str;
        // Both branches call withDefaults the same way; they differ only in how the sign of
        // AudioTrack.getMaxVolume() is combined with 60160 to form the decodeChars key.
        if ((i % 2 != 0 ? 0 : 19) != 19) {
            jSONObject2 = withDefaults(jSONObject, t);
            float maxVolume = AudioTrack.getMaxVolume();
            str = decodeChars("", 60160 % (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)));
        } else {
            jSONObject2 = withDefaults(jSONObject, t);
            float maxVolume = AudioTrack.getMaxVolume();
            str = decodeChars("", (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 60160);
        }
        // Logging comes before forwarding, as in the other tracking methods.
        writeEntry(str.intern(), jSONObject2);
        resolveNext().trackRate(jSONObject2, k, t);
    }

    /**
     * Final; logs a label built by decodeKey from ViewConfiguration and TextUtils results, then
     * forwards the pause event.
     */
    @Override // com.ironsource.adqualitysdk.sdk.webview.Callback
    public final void trackPause(JSONObject jSONObject, K k, T t) {
        int i = opaqueCounter + 51;
        opaqueState = i % 128;
        int i2 = i % 2;
        JSONObject jSONObject2 = withDefaults(jSONObject, t);
        writeEntry(decodeKey(1985145098 - (ViewConfiguration.getEdgeSlop() >> 16),
                (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                593105393 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (byte) (ExpandableListView.getPackedPositionType(0L) - 54), TextUtils.getOffsetBefore("", 0) - 16)
                .intern(), jSONObject2);
        resolveNext().trackPause(jSONObject2, k, t);
        int i3 = opaqueCounter + 79;
        opaqueState = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i4 = 87 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Final; the label comes from decodeChars with a key of 31687 minus makeMeasureSpec(0, 0), and
     * obj is forwarded with the event.
     */
    @Override // com.ironsource.adqualitysdk.sdk.webview.Callback
    public final void trackResume(JSONObject jSONObject, K k, Object obj, T t) {
        int i = opaqueCounter + 63;
        opaqueState = i % 128;
        int i2 = i % 2;
        JSONObject jSONObject2 = withDefaults(jSONObject, t);
        writeEntry(decodeChars("", 31687 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), jSONObject2);
        resolveNext().trackResume(jSONObject2, k, obj, t);
        int i3 = opaqueState + 37;
        opaqueCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Final; the seek label is built by decodeKey, and the event is forwarded after logging.
     */
    @Override // com.ironsource.adqualitysdk.sdk.webview.Callback
    public final void trackSeek(JSONObject jSONObject, K k, T t) {
        int i = opaqueState + 81;
        opaqueCounter = i % 128;
        int i2 = i % 2;
        JSONObject jSONObject2 = withDefaults(jSONObject, t);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float minVolume = AudioTrack.getMinVolume();
        writeEntry(decodeKey(1985145048 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)),
                (short) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)),
                593105407 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (byte) (45 - (ViewConfiguration.getTouchSlop() >> 8)), -16 - TextUtils.getCapsMode("", 0, 0)).intern(),
                jSONObject2);
        resolveNext().trackSeek(jSONObject2, k, t);
        int i3 = opaqueState + 3;
        opaqueCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 23 : 67) != 67) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Logs at debug level under a decoded tag. The message is the runtime class name, then a
     * decoded separator, then the event label, with the JSON object attached. getClass() yields
     * the concrete subclass name, so entries from different trackers can be told apart.
     */
    private void writeEntry(String str, JSONObject jSONObject) {
        Logger.logDebugWithObject(decodeKey(1985145045 - View.MeasureSpec.getSize(0), (short) (ViewConfiguration.getLongPressTimeout() >> 16),
                TextUtils.lastIndexOf("", '0') + 593105421, (byte) (KeyEvent.keyCodeFromString("") - 76),
                TextUtils.lastIndexOf("", '0', 0, 0) - 15).intern(),
                getClass().getName() + decodeKey(android.os.Process.getGidForName("") + 1985145013, (short) Color.green(0),
                TextUtils.lastIndexOf("", '0') + 593105435, (byte) (ExpandableListView.getPackedPositionGroup(0L) - 54),
                TextUtils.indexOf("", "") - 16).intern() + str, jSONObject);
        int i = opaqueState + 79;
        opaqueCounter = i % 128;
        int i2 = i % 2;
    }

    // Adds the key and timestamp entries when they are missing.
    private JSONObject withDefaults(JSONObject jSONObject, T t) {
        try {
            // Fields are added only when absent, so values set by the caller or by an earlier link
            // are kept.
            if (!jSONObject.has(SharedStrings.decodedString05)) {
                jSONObject.put(SharedStrings.decodedString05, buildKey(t));
            }
            // The timestamp comes from JsonTimestamp.timestamp() and, like the key, is written
            // only if none is present.
            if (!jSONObject.has(SharedStrings.timestampKey)) {
                int i = opaqueState + 25;
                opaqueCounter = i % 128;
                if (i % 2 != 0) {
                    jSONObject.put(SharedStrings.timestampKey, JsonTimestamp.timestamp());
                } else {
                    jSONObject.put(SharedStrings.timestampKey, JsonTimestamp.timestamp());
                    int length = ((Object[]) null).length;
                }
            }
        } catch (JSONException e) {
            // A JSONException from has or put is logged as an error together with the exception.
            // The object is returned as far as it was filled, so the caller still logs and
            // forwards it.
            Logger.logErrorAlwaysWithThrowable(decodeKey(1985145045 - Color.red(0), (short) (TextUtils.indexOf("", '0', 0) + 1),
                    593105420 - (android.os.Process.myTid() >> 22), (byte) (-77 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    (ViewConfiguration.getLongPressTimeout() >> 16) - 16).intern(),
                    decodeChars("", (ViewConfiguration.getEdgeSlop() >> 16) + 137).intern(), e);
            return jSONObject;
        }
        int i2 = opaqueCounter + 109;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        return jSONObject;
    }

    /**
     * Returns next when it is set and fallback otherwise, so callers never receive null.
     */
    private Callback<K, T> resolveNext() {
        int i = opaqueCounter + 85;
        int i2 = i % 128;
        opaqueState = i2;
        int i3 = i % 2;
        int i4 = 1;
        // Counter parity selects between two branches; each returns next only when it is non-null.
        if ((i3 != 0 ? 0 : 1) != 0) {
            if ((this.next == null ? 0 : i4) != 0) {
                return this.next;
            }
        } else {
            Callback<K, T> callback = this.next;
            int i5;
            try {
                int i6 = 42 / 0;
                i5 = callback == null ? 0 : i4;
            } catch (Throwable e) {
                throw e;
            }
            if (i5 != 0) {
                return this.next;
            }
        }
        // Reached whenever next is null; fallback is the NoOpCallback created with this instance.
        Callback<K, T> callback2 = this.fallback;
        i2 += 107;
        opaqueCounter = i2 % 128;
        int i7 = i2 % 2;
        return callback2;
    }

    /**
     * Overwrites any earlier link; passing null sends later events to fallback again.
     */
    public final void setNext(Callback<K, T> callback) {
        int i = opaqueCounter;
        int i2 = i + 71;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        this.next = callback;
        int i4 = i + 17;
        opaqueState = i4 % 128;
        if ((i4 % 2 != 0 ? 74 : 53) != 74) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string from the delta-encoded lookup tables.
    private static String decodeKey(int i, short s, int i2, byte b, int i3) {
        // Builds each char as a running sum. The first char is i + charBase, and each later char
        // adds to the previous one a table entry plus s, XORed with b.
        int i4;
        String sb;
        // The decoder keeps its working values in static fields of CharDecodeState, so the lock
        // keeps concurrent calls from mixing them.
        synchronized (CharDecodeState.runIndexLock) {
            StringBuilder sb2 = new StringBuilder();
            // The output length is lengthOffset + i3; for example, i3 = -12 with lengthOffset 15
            // asks for 3 chars.
            int i5 = lengthOffset + i3;
            if (i5 == -1) {
                i4 = 1;
            } else {
                i4 = 0;
            }
            // When the sum is exactly -1, the length comes from the table entry at i2 +
            // tableOffset plus lengthOffset, and i4 = 1 shifts the start position by one.
            if (i4 != 0) {
                byte[] bArr = byteTable;
                if (bArr != null) {
                    i5 = (byte) (bArr[i2 + tableOffset] + lengthOffset);
                } else {
                    i5 = (short) (shortTable[i2 + tableOffset] + lengthOffset);
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (i5 > 0) {
                // position starts at the last entry of the run and is decremented per char, so the
                // table is read backwards.
                CharDecodeState.position = ((i2 + i5) - 2) + tableOffset + i4;
                CharDecodeState.mask = b;
                CharDecodeState.current = (char) (i + charBase);
                sb2.append(CharDecodeState.current);
                CharDecodeState.previous = CharDecodeState.current;
                CharDecodeState.runIndex = 1;
                // The loop runs length minus one times, because the first char was appended before
                // it; runIndex counts the chars written.
                for (int i6 = CharDecodeState.runIndex; i6 < i5; i6 = CharDecodeState.runIndex) {
                    byte[] bArr2 = byteTable;
                    if (bArr2 != null) {
                        byte b2 = bArr2[CharDecodeState.position];
                        int i7 = CharDecodeState.position;
                        CharDecodeState.position = i7 - 1;
                        // The entry plus s is cast to byte (or to short for shortTable) before the
                        // XOR, then added to the previous char and truncated to char.
                        CharDecodeState.current = (char) (CharDecodeState.previous + ((byte) (b2 + s) ^ CharDecodeState.mask));
                    } else {
                        short s2 = shortTable[CharDecodeState.position];
                        int i8 = CharDecodeState.position;
                        CharDecodeState.position = i8 - 1;
                        CharDecodeState.current = (char) (CharDecodeState.previous + ((short) (s2 + s) ^ CharDecodeState.mask));
                    }
                    sb2.append(CharDecodeState.current);
                    CharDecodeState.previous = CharDecodeState.current;
                    CharDecodeState.runIndex++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }

    // Decodes an obfuscated string with a position-dependent XOR.
    private static String decodeChars(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : null);
        synchronized (KeyedXorCipherState.lock) {
            // The key and index live in KeyedXorCipherState statics under its lock, so concurrent
            // calls cannot overwrite them mid-decode.
            KeyedXorCipherState.key = i;
            int length = charArray.length;
            char[] cArr = new char[length];
            KeyedXorCipherState.index = 0;
            for (int i2 = KeyedXorCipherState.index; i2 < length; i2 = KeyedXorCipherState.index) {
                // The char at index n becomes the original ^ (key * n) ^ xorKey, cut to 16 bits;
                // at n = 0 the key term is 0, so the first char depends only on xorKey.
                cArr[KeyedXorCipherState.index] = (char) ((KeyedXorCipherState.key * KeyedXorCipherState.index) ^ charArray[KeyedXorCipherState.index] ^ xorKey);
                KeyedXorCipherState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    /**
     * Returns Object's identity-based hash for this instance, bypassing any hashCode override in a
     * subclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
