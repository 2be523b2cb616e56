/*
 * Owns a NetworkWatcher and sends requests to SdkUtils.schedule with a NetworkWaiter. After
 * release stops the watcher, scheduling only logs an error. requestJson wraps a non-empty endpoint
 * and JSON body in a JsonPostProvider; an empty endpoint is logged instead. The static block sets
 * four char keys before decodeString produces the log tag cachedKey.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class RequestManager {

    interface ResponseProvider {

        Payload fetch();
    }

    NetworkWatcher networkWatcher;

    private boolean closed = false;

    public RequestManager(Context context) {
        // The watcher keeps the application context rather than the caller's context.
        this.networkWatcher = new NetworkWatcher(context.getApplicationContext());
    }

    public final NetworkWatcher getNetworkWatcher() {
        return this.networkWatcher;
    }

    /**
     * Once closed, every later scheduleRequest is dropped with a log entry, including reschedules
     * coming from RescheduleRequestListener.
     */
    public final void release() {
        this.networkWatcher.stop();
        this.closed = true;
    }

    public final void requestJson(String endpoint, JSONObject json, Request request) {
        if (TextUtils.isEmpty(endpoint)) {
            Logger.logVerbose(cachedKey, decodeString("", View.MeasureSpec.getMode(0) + 77).intern());
        } else {
            scheduleRequest(request, new JsonPostProvider(json, endpoint));
        }
    }

    /**
     * This is also where requests come back after a wait for the network, so the closed check
     * covers both first attempts and retries.
     */
    final void scheduleRequest(Request request, ResponseProvider provider) {
        if (!closed) {
            SdkUtils.schedule(new NetworkWaiter(this), request, provider);
        } else {
            Logger.logErrorAlways(cachedKey, decodeString("", 63 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
        }
    }

    static String cachedKey;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    /**
     * Input chars are taken in pairs, so an odd length overruns the array. Each pair goes through
     * 16 rounds that undo a Feistel mix using the four key chars and a sum that starts at 0xe370
     * and drops by 0x9E37 each round. All arithmetic wraps to 16 bits through char. The first
     * length chars are returned.
     */
    private static String decodeString(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (TeaCipherState.lock) {
            char[] decoded = new char[chars.length];
            TeaCipherState.index = 0;
            char[] pair = new char[2];
            while (TeaCipherState.index < chars.length) {
                pair[0] = chars[TeaCipherState.index];
                pair[1] = chars[TeaCipherState.index + 1];
                int sum = 0xe370;
                for (int round = 0; round < 16; ++round) {
                    pair[1] -= ((pair[0] << 4) + keyA) ^ (pair[0] + sum) ^ ((pair[0] >>> 5) + keyB);
                    pair[0] -= ((pair[1] << 4) + keyC) ^ (pair[1] + sum) ^ ((pair[1] >>> 5) + keyD);
                    sum -= 0x9E37;
                }
                decoded[TeaCipherState.index] = pair[0];
                decoded[TeaCipherState.index + 1] = pair[1];
                TeaCipherState.index += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

    /**
     * These keys must be set before any decodeString call, which is why the static block calls
     * this first.
     */
    static void initKeys() {
        keyA = '\udbaf';
        keyD = '\u99b1';
        keyB = '\u7e52';
        keyC = '\u90e9';
    }

    static int stateCounter;
    static int stateIndex = 1;

    static {
        initKeys();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The length passed is 15 plus the sign (-1, 0 or 1) of the packed position.
        cachedKey = decodeString("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 15).intern();
    }
}
