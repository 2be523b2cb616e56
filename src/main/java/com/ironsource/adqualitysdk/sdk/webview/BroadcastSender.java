/*
 * Forwards a JSON payload as a local broadcast through BroadcastManager, and holds a character
 * routine that shifts, rotates and optionally reverses a string under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {
    private static Map<String, Object> extras = new HashMap();
    private static Map<String, Integer> intCodes = new HashMap();
    private static Map<String, Integer> codes = new HashMap();
    /**
     * Subtracted from every character in decodeText; initKey restores it to 155.
     */
    private static int key = 155;

    static void initKey() {
        key = 155;
    }

    /**
     * The intent carries only the action and the data serialized with toString under
     * SdkStrings.dataKey, so data must not be null.
     */
    public static void sendBroadcast(Context context, String action, JSONObject data, Object... extra) {
        BroadcastManager.getInstance(context).sendBroadcast(new Intent(action).putExtra(SdkStrings.dataKey, data.toString()));
    }

    private static String decodeText(boolean reverse, int length, String str, int rotation, int offset) {
        char[] chars = str != null ? str.toCharArray() : null;
        // DecodeState fields are static, so the lock keeps concurrent calls from sharing one loop
        // index.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = chars[DecodeState.index];
                result[DecodeState.index] = (char) ((DecodeState.current + offset) - key);
                DecodeState.index++;
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab; a
            // rotation above length makes arraycopy throw.
            if (rotation > 0) {
                DecodeState.split = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - DecodeState.split, DecodeState.split);
                System.arraycopy(copy, DecodeState.split, result, 0, length - DecodeState.split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = result[(length - DecodeState.index) - 1];
                    DecodeState.index += 1;
                }
                result = reversed;
            }
            return new String(result);
        }
    }
}
