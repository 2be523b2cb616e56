/*
 * Receives WebView session callbacks and forwards them to one WebViewTracker as JSON messages and
 * tracker calls. URL commands are split into a command name and a JSON payload, then matched
 * against fixed names in order; the first match handles the payload and returns. Page events pass
 * through an optional URL-prefix filter before being wrapped and sent. Posted page messages are
 * nested in two JSON objects before dispatch. The static counters are shared by every instance and
 * are stepped modulo 128 on many paths, and in some methods their parity picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.ironsource.adqualitysdk.sdk.webview.WebViewHolder.SessionListener;

final class TrackingSessionListener implements SessionListener {
    /**
     * Subtracted from every character looked up in charTable by decodeFromTable.
     */
    private static int tableOffset = 241;
    /**
     * Along with branchSeed, rewritten from the other as (value + constant) % 128, keeping both in
     * 0..127.
     */
    private static int branchCounter;
    /**
     * Picks the char-input mode of decodeFromTable, but only when byte input is off.
     */
    private static boolean useCharInput = true;
    private static int branchSeed = 1;
    /**
     * When set, decodeFromTable reads its input from the byte string, ignoring the other two
     * inputs.
     */
    private static boolean useByteInput = true;
    /**
     * Mixed by XOR into every output character of decode, together with xorChar and xorLong.
     */
    private static int xorKey = 408199759;
    private static char xorChar;
    private static long xorLong;
    /**
     * Lookup table used by decodeFromTable.
     */
    private static char[] charTable = {};
    /**
     * Every handler forwards its result to this tracker.
     */
    private WebViewTracker tracker;

    TrackingSessionListener(WebViewTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onEvent(ClientEventSink clientEventSink) {
        // The tracker is passed along with the event so the listener can tell which tracker raised
        // it.
        tracker.listener.onNewClientEvent(tracker, clientEventSink);
    }

    @Override
    public final void handleUrlCommand(WebView session, String url, String type) {
        // The command name comes before '?', its JSON payload after it
        String sType = type.substring(0, type.indexOf(63));
        // Everything after the first '?' is kept as the payload. A type with no '?' makes indexOf
        // return -1, and the substring call above then throws.
        String payload = type.substring(type.indexOf(63) + 1);
        // Each command name is compared with a string produced by decode from a key character and
        // a shift computed from platform calls.
        char readyKey = (char) (KeyEvent.getDeadChar(0, 0) + 60385);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The first command only signals that the view is ready; its payload is not read.
        if (sType.equals(decode("\0\0\0\0", readyKey, "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, "").intern())) {
            int step = branchSeed + 17;
            branchCounter = step % 128;
            int parity = step % 2;
            WebViewTracker.notifyViewReady(tracker, session);
            return;
        }
        // This shift depends on the sign of the global action key timeout.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        if ((sType.equals(decodeFromTable(null, null,
                128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "").intern()) ? 'Y' : (char) 18) != 18) {
            int step = branchCounter + 91;
            branchSeed = step % 128;
            int parity = step % 2;
            // A payload that does not parse is handled by WebViewTracker.parseJson.
            JSONObject staparams = WebViewTracker.parseJson(payload);
            // Parameters are added together with a session object built from this WebView.
            tracker.addParams(staparams, session, tracker.buildSession(session));
            return;
        }
        if (sType.equals(decode("\0\0\0\0", (char) (TextUtils.indexOf("", "", 0, 0) + 30424), "",
                ViewConfiguration.getEdgeSlop() >> 16, "").intern())) {
            JSONObject custom = WebViewTracker.parseJson(payload);
            // Unlike the parameter command, this call also passes the tracker's stored tracking
            // info.
            tracker.sendCleaned(custom, session, WebViewTracker.getTrackingInfo(tracker), tracker.buildSession(session));
            return;
        }
        char dataKey = (char) (21231 - MotionEvent.axisFromString(""));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        if (sType.equals(decode("\0\0\0\0", dataKey, "",
                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, "").intern())) {
            JSONObject data = WebViewTracker.parseJson(payload);
            // The timestamp key is removed before sending, and remove does nothing when the key is
            // absent.
            data.remove(SharedStrings.timestampKey);
            tracker.sendFiltered(data, session, tracker.buildSession(session));
            return;
        }
        if (sType.equals(decode("\0\0\0\0", (char) (View.combineMeasuredStates(0, 0) + 28732), "",
                -1 - TextUtils.lastIndexOf("", '0', 0), "").intern())) {
            int step = branchSeed + 3;
            branchCounter = step % 128;
            int parity = step % 2;
            // Four string fields are read from the error payload. optString returns an empty
            // string for any missing field, so Logger.logMessage always gets non-null values.
            JSONObject error = WebViewTracker.parseJson(payload);
            String name = error.optString(decode("\0\0\0\0",
                    (char) (20943 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "",
                    View.resolveSizeAndState(0, 0, 0) + 139924886, "").intern());
            char sizeKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 48799);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String size = error.optString(decode("\0\0\0\0", sizeKey, "",
                    -557686675 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "").intern());
            String type2 = error.optString(decode("\0\0\0\0", (char) (Gravity.getAbsoluteGravity(0, 0) + 20029), "",
                    TextUtils.indexOf("", "", 0, 0), "").intern());
            char stackKey = (char) (4186 - (ViewConfiguration.getTapTimeout() >> 16));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            String stack = error.optString(decode("\0\0\0\0", stackKey, "",
                    -2122804838 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), "").intern());
            Logger.logMessage(name, size, type2, stack);
            int nextStep = branchCounter + 125;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    @Override
    public final void dispatchPageEvent(WebView session, String event, boolean urlChanged) {
        // When tracking is disabled, page events are dropped without touching the counters.
        if (WebViewTracker.isTrackingEnabled(tracker)) {
            int step = branchCounter + 83;
            branchSeed = step % 128;
            int parity = step % 2;
            checkPrefixes: {
                // A null or empty prefix list skips filtering, and control falls through to the
                // unconditional send at the end.
                if (WebViewTracker.getUrlPrefixes(tracker) != null) {
                    int prefixStep = branchSeed + 117;
                    branchCounter = prefixStep % 128;
                    if (prefixStep % 2 != 0) {
                        boolean empty = WebViewTracker.getUrlPrefixes(tracker).isEmpty();
                        try {
                            ((TrackingSessionListener) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (empty) {
                            break checkPrefixes;
                        }
                    } else if ((WebViewTracker.getUrlPrefixes(tracker).isEmpty() ? 48 : 34) == 48) {
                        break checkPrefixes;
                    }
                    // Only events whose url starts with one of the prefixes are sent
                    Iterator iterator = WebViewTracker.getUrlPrefixes(tracker).iterator();
                    // The loop ends either when a prefix matches, giving exactly one send even if
                    // several prefixes match, or when the prefixes run out, returning without
                    // sending.
                    int fallback;
                    do {
                        boolean hasNext = iterator.hasNext();
                        fallback = 0;
                        if ((hasNext ? 0 : 1) != 0) {
                            return;
                        }
                    } while (!event.startsWith((String) iterator.next()));
                    int matchStep = branchSeed + 11;
                    branchCounter = matchStep % 128;
                    int failFlag = matchStep % 2 != 0 ? 1 : fallback;
                    sendEventMessage(session, event, urlChanged);
                    if (failFlag != 1) {
                        return;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // Reached only when there are no prefixes to filter by.
            sendEventMessage(session, event, urlChanged);
        }
    }

    @Override
    public final void onViewReady(WebView session) {
        // Both parity branches call notifyViewReady.
        int step = branchCounter + 103;
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 99 : 23) != 99) {
            WebViewTracker.notifyViewReady(tracker, session);
        } else {
            WebViewTracker.notifyViewReady(tracker, session);
            try {
                ((TrackingSessionListener) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = branchCounter + 21;
        branchSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 29 : 17) != 29) {
            return;
        }
        try {
            ((TrackingSessionListener) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void sendEventMessage(WebView webview, String event, boolean started) {
        // The message holds the event, a fixed session-id value, the WebView's original URL and,
        // only when started is true, a started flag. In org.json, putting a null URL removes the
        // key instead of storing null.
        JSONObject message = new JSONObject();
        try {
            message.put(SharedStrings.eventKey, event);
            message.put(SharedStrings.sessionIdKey,
                    decodeFromTable(null, null, 127 - TextUtils.indexOf("", "", 0, 0), "").intern());
            message.put(SharedStrings.urlKey, webview.getOriginalUrl());
            if (started) {
                int startedStep = branchCounter + 35;
                branchSeed = startedStep % 128;
                // Either marker value leads to the same key, so the started flag does not depend
                // on parity.
                int marker = startedStep % 2 == 0 ? 98 : 15;
                message.put(marker != 98 ? SharedStrings.startedKey : SharedStrings.startedKey, true);
            }
        } catch (JSONException e) {
            // On a JSONException the error is logged, and whatever fields were already put are
            // still sent.
            Logger.logErrorAlways(decodeFromTable(null, null, View.resolveSizeAndState(0, 0, 0) + 127, "").intern(),
                    decode("\0\0\0\0", (char) (51481 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "",
                    Color.argb(0, 0, 0, 0) - 623456830, "").intern() + e.getLocalizedMessage());
            tracker.sendPageEvent(message, webview, WebViewTracker.getTrackingInfo(tracker), tracker.buildSession(webview));
            return;
        }
        int step = branchSeed + 5;
        branchCounter = step % 128;
        int parity = step % 2;
        // This is the normal path, and it makes the same tracker call as the error path.
        tracker.sendPageEvent(message, webview, WebViewTracker.getTrackingInfo(tracker), tracker.buildSession(webview));
    }

    @Override
    public final void postMessage(WebView session, String message) {
        try {
            // The raw message string goes into an inner object beside one fixed key/value pair
            // from SharedStrings. That object is wrapped in an outer container before dispatch,
            // with this listener passed as the sender.
            JSONObject sentEvent = new JSONObject();
            sentEvent.put(SharedStrings.messageKey, message);
            sentEvent.put(SharedStrings.decodedString11, SharedStrings.decodedString12);
            JSONObject eventContainer = new JSONObject();
            eventContainer.put(SharedStrings.decodedString09, sentEvent);
            tracker.dispatchMessage(eventContainer, session, this, tracker.buildSession(session));
        } catch (Exception e) {
            // Any exception while building or dispatching is logged and ends the call without
            // touching the counters.
            Logger.logError(decodeFromTable(null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, "").intern(),
                    decodeFromTable(null, null, View.getDefaultSize(0, 0) + 127, "").intern(), e, false);
            return;
        }
        int step = branchCounter + 115;
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 83 : 78) != 83) {
            return;
        }
        try {
            int quotient = 51 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string from a seed, a key char and a shift
    private static String decode(String seed, char key, String data, int shift, String state) {
        // The state and seed arguments must be non-null, with at least four characters each
        // whenever data is non-empty, because the loop indexes them modulo 4. The output has
        // exactly as many characters as data.
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String decoded;
        // CipherState.index and value are static, so the lock keeps concurrent decodes from
        // sharing a loop position.
        synchronized (CipherState.lock) {
            // Working copies are taken so that the caller's arrays and later calls start from the
            // same inputs.
            char[] keyChars = stateChars.clone();
            char[] seedBuffer = seedChars.clone();
            keyChars[0] = (char) (key ^ keyChars[0]);
            seedBuffer[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // The state runs over a four-slot ring. At index 0, next is 2 and last is 3, so
                // slot 3 of the state becomes (state[0] * 32718 + seed[2]) % 65535, and seed[3]
                // becomes (state[3] * 32718 + seed[2]) / 65535 computed with the old state[3].
                int next = (CipherState.index + 2) % 4;
                int last = (CipherState.index + 3) % 4;
                CipherState.value = (char) ((keyChars[CipherState.index % 4] * 32718 + seedBuffer[next]) % 65535);
                seedBuffer[last] = (char) ((keyChars[last] * 32718 + seedBuffer[next]) / 65535);
                keyChars[last] = CipherState.value;
                int position = CipherState.index;
                char current = dataChars[CipherState.index];
                // The freshly stored state value, XORed with the static xor fields, masks the data
                // character at the same position.
                result[position] = (char) (int) (keyChars[last] ^ current ^ xorLong ^ xorKey ^ xorChar);
                CipherState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Decodes an obfuscated string by reverse lookup in the char table
    private static String decodeFromTable(String chars, int[] indices, int offset, String bytes) {
        try {
            // Exactly one input mode runs, chosen by useByteInput, then useCharInput, then the int
            // array. Each mode reads its input from the end, so for length 3 output position 0
            // uses input element 2.
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String decoded;
            synchronized (TableCipherState.lock) {
                char[] table = charTable;
                int base = tableOffset;
                if (useByteInput) {
                    char[] result = new char[TableCipherState.length = byteData.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // Byte mode adds the offset to the byte before the lookup, while the other
                        // two modes subtract it. The looked-up character is then lowered by
                        // tableOffset.
                        result[TableCipherState.index] = (char) (table[byteData[TableCipherState.length - 1 - TableCipherState.index] + offset] - base);
                        TableCipherState.index++;
                    }
                    return new String(result);
                }
                if (useCharInput) {
                    char[] result = new char[TableCipherState.length = charData.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        result[TableCipherState.index] = (char) (table[charData[TableCipherState.length - 1 - TableCipherState.index] - offset] - base);
                        TableCipherState.index++;
                    }
                    return new String(result);
                }
                char[] result = new char[TableCipherState.length = indices.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    result[TableCipherState.index] = (char) (table[indices[TableCipherState.length - 1 - TableCipherState.index] - offset] - base);
                    TableCipherState.index++;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any failure, including a checked encoding exception, leaves as an unchecked throw of
            // the same object.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred at the call site, the cast is unchecked, and a checked exception
        // passes out without a throws clause. The RuntimeException return type exists only so
        // callers can write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Returns the identity-based hash inherited from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
