/*
 * Runs one background fetch of a URL, turns the JSON reply into text, caches it under a key and
 * posts it to the main thread for a callback. doInBackground takes four positional arguments and
 * passes them to handleResponse, which checks the network watcher before and after the request.
 * When the network is not ready, it registers a listener that dispatches the descriptor again once
 * connected. The two static helpers build the strings this code needs (JSON field names, a charset
 * name, log text and a URL marker) from encoded char data.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.webview.ResponseHandler.Callback;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

final class DownloadTask extends AsyncTask<Object, Object, Object> {

    private static long xorKey = 4106992057275510678L;
    private static long scrambleKey = -2544271204880170422L;
    private static int scrambleIntMask;
    private static char scrambleCharMask;

    final PendingDownload owner;

    DownloadTask(PendingDownload owner) {
        this.owner = owner;
    }

    /**
     * Readiness is checked again after any non-200 reply and inside the catch, so a connection
     * lost during the fetch leads to a deferred retry rather than a logged failure or the 403/404
     * fallback.
     */
    private void handleResponse(String url, Descriptor descriptor, String cacheKey, Callback callback) {
        if (!((ResponseHandler.getManager(owner.handler).getNetworkWatcher().isReady()))) {
            this.waitAndDispatch(descriptor, callback);
            return;
        }
        try {
            Payload payload = HttpPoster.get(url);
            // Only a non-null payload with HTTP 200 takes the success path; every other reply
            // falls through to the checks below.
            if (payload != null && (payload.getInfo().getCode() == 200)) {
                String body = HttpPoster.bodyOf(payload);
                String processed = buildFromJson(body);
                char charsetMask = (char) KeyEvent.keyCodeFromString("");
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The shift argument is 1 minus the sign of the zoom-controls timeout, so a
                // positive timeout gives shift 0 and a zero timeout gives shift 1.
                Charset charset = Charset.forName(decodeScrambled("", charsetMask, "",
                        1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "").intern());
                // Text the charset cannot encode is logged and dropped, with nothing cached and no
                // callback.
                if (!(charset.newEncoder().canEncode(processed))) {
                    Logger.logError(decodeKeyed("", -1 - TextUtils.indexOf("", '0', 0)).intern(),
                            decodeKeyed("", TextUtils.getCapsMode("", 0, 0)).intern() + url
                                    + decodeKeyed("", View.MeasureSpec.getMode(0)).intern(), null, false);
                    return;
                }
                // Empty processed text ends the call quietly without invoking the callback.
                if (!TextUtils.isEmpty(processed)) {
                    // The cache entry is written before the main-thread task is posted, so the
                    // value is already stored when the callback runs.
                    ResponseHandler.getCache(owner.handler).put(cacheKey, processed);
                    ThreadDispatcher.postToMainThread(new ResourceLoadedTask(callback, cacheKey, processed));
                }
                return;
            }
            if (!((ResponseHandler.getManager(owner.handler).getNetworkWatcher().isReady()))) {
                this.waitAndDispatch(descriptor, callback);
                return;
            }
            // Only 403 and 404 continue to the fallback; any other failing code returns without a
            // callback.
            if (payload.getInfo().getCode() != 403 && payload.getInfo().getCode() != 404) {
                return;
            }
            if (url.contains(decodeScrambled("", (char) (42970 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                    "", ViewConfiguration.getMinimumFlingVelocity() >> 16, "").intern())) {
                // On a URL that contains the marker, the descriptor is marked used and given back
                // to the handler's dispatch with the same callback.
                descriptor.markUsed();
                owner.handler.dispatch(descriptor, callback);
            }
        } catch (Exception e) {
            if (!((ResponseHandler.getManager(owner.handler).getNetworkWatcher().isReady()))) {
                this.waitAndDispatch(descriptor, callback);
                return;
            }
            Logger.logError(decodeKeyed("", View.resolveSize(0, 0)).intern(),
                    decodeScrambled("", (char) View.combineMeasuredStates(0, 0), "",
                            901740040 - (android.os.Process.myTid() >> 22), "").intern() + url, e, false);
        }
    }

    /**
     * A body that is not a JSON object throws JSONException, which the catch in handleResponse
     * logs. A missing or empty content field returns the raw body unchanged. Otherwise the
     * content, info and tag fields go to SdkUtils.decodeContent with ResponseHandler's key.
     */
    private static String buildFromJson(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        String content = obj.optString(decodeKeyed("", View.resolveSizeAndState(0, 0, 0)).intern());
        if (TextUtils.isEmpty(content)) {
            return json;
        }
        String contentInfo = obj.optString(decodeScrambled("", (char) (20857 - Color.alpha(0)), "",
                Color.green(0), "").intern());
        String contentTag = obj.optString(decodeKeyed("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
        return SdkUtils.decodeContent(content, ResponseHandler.getKey(), contentInfo, contentTag);
    }

    /**
     * The listener removes itself on its first onConnected before re-dispatching, so one
     * connection event gives one retry through ResponseHandler.dispatchFor rather than a direct
     * second call to handleResponse.
     */
    private void waitAndDispatch(Descriptor descriptor, Callback callback) {
        ResponseHandler.getManager(owner.handler).getNetworkWatcher().addListener(new NetworkListener() {

            private DownloadTask outer;

            {
                outer = DownloadTask.this;
            }

            @Override
            public final void onConnected() {
                ResponseHandler.getManager(outer.owner.handler).getNetworkWatcher().removeListener(this);
                ResponseHandler.dispatchFor(outer.owner.handler, descriptor, callback);
            }
        });
    }

    @Override
    protected final Object doInBackground(Object... args) {
        try {
            // Callers must pass the URL, descriptor, cache key and callback in exactly this order,
            // or the casts throw and the catch below logs the exception.
            this.handleResponse((String) args[0], (Descriptor) args[1], (String) args[2], (Callback) args[3]);
        } catch (Exception ex) {
            Logger.logError(decodeKeyed("", View.MeasureSpec.getMode(0)).intern(),
                    decodeScrambled("", (char) TextUtils.getTrimmedLength(""), "",
                            TextUtils.lastIndexOf("", '0') + 157688457, "").intern(), ex, false);
        }
        return null;
    }

    /**
     * expand builds a buffer from the key, input chars and seed. Its first four chars act as a
     * repeating key: each later char at index i is XORed with buffer[i % 4] and with (i - 4) *
     * xorKey cut to a char. Those four key chars are left out of the result. The loop counters are
     * shared static fields of XorCipherState, so the whole loop runs under its lock.
     */
    private static String decodeKeyed(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorCipherState.lock) {
            char[] buffer = XorCipherState.expand(xorKey, chars, seed);
            XorCipherState.index = 4;
            while (XorCipherState.index < buffer.length) {
                XorCipherState.offset = XorCipherState.index - 4;
                buffer[XorCipherState.index] = (char) (int) (buffer[XorCipherState.index]
                        ^ buffer[XorCipherState.index % 4] ^ XorCipherState.offset * xorKey);
                XorCipherState.index++;
            }
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }

    /**
     * The state comes from keyText and the carry from seedText. mask is XORed into state[0] and
     * shift is added to carry[2]. Each step forms a multiply-with-carry value, (state * 32718 +
     * carry) mod 65535, stores it in slot (i + 3) % 4, and XORs it with the input char and the
     * static masks. Indexes reach 3, so both arrays need at least four chars. The lock guards
     * MixCipherState's shared counters.
     */
    private static String decodeScrambled(String seedText, char mask, String encoded, int shift, String keyText) {
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        String result;
        synchronized (MixCipherState.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) shift;
            int length = data.length;
            char[] output = new char[length];
            MixCipherState.index = 0;
            while (MixCipherState.index < length) {
                int carryIndex = (MixCipherState.index + 2) % 4;
                int stateIndex = (MixCipherState.index + 3) % 4;
                MixCipherState.current = (char) ((state[MixCipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = MixCipherState.current;
                int position = MixCipherState.index;
                char encodedChar = data[MixCipherState.index];
                output[position] = (char) (int) (state[stateIndex] ^ encodedChar ^ scrambleKey ^ scrambleIntMask ^ scrambleCharMask);
                MixCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
