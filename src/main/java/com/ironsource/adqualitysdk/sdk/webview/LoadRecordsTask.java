/*
 * Background task that loads up to limit stored JSON strings under the loader's tagged name,
 * builds a RecordSource from each string's nested object and optional string field, and posts the
 * list to the main thread. Entries that fail to parse are logged with their raw text and skipped,
 * so one bad record does not lose the rest; onError reports a failed load instead.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class LoadRecordsTask extends Task {
    private static int index = 1;
    private static char keyB = '\u1973';
    private static int lastIndex;
    private static char keyA = '\ua5d5';
    private static char keyD = '\u38e7';
    private static char keyC = '\u2b77';
    private RecordLoader loader;
    private int limit;
    final RecordLoader.Callback callback;

    LoadRecordsTask(RecordLoader loaderParam, int limitParam, RecordLoader.Callback callbackParam) {
        super();
        loader = loaderParam;
        limit = limitParam;
        callback = callbackParam;
    }

    @Override
    public final void execute() {
        List list = new ArrayList();
        RecordStore store = RecordLoader.getStore(loader);
        int defaultSize = View.getDefaultSize(0, 0);
        int one = 1;
        // Only the values of the returned map, the raw JSON strings, are read; the keys are
        // ignored.
        for (String json : store.loadAll(RecordLoader.getTaggedName(loader, decodeString("", defaultSize + 1).intern()), limit).values()) {
            try {
                // getJSONObject throws when the nested key is missing or is not an object, which
                // sends the entry to the catch; optString falls back to a default instead.
                JSONObject object = new JSONObject(json);
                list.add(new RecordSource(object.getJSONObject(decodeString("", 8 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()), object.optString(decodeString("", MotionEvent.axisFromString("") + 5).intern())));
            } catch (Exception e) {
                // The log message is a decoded prefix followed by the raw JSON, so the rejected
                // input can be seen.
                String tag = RecordLoader.getTag(loader);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Logger.logErrorWithTagConditional(tag, decodeString("", 13 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), new StringBuilder().append(decodeString("", 44 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()).append(json).toString(), true);
                continue;
            }
            int next = lastIndex + 101;
            index = next % 128;
            int i = next % 2;
        }
        // The list is posted even when nothing was stored or every entry failed, in which case it
        // is empty.
        ThreadDispatcher.runOnMainThread(new RecordsLoadedTask(this, list));
        int next = index + 23;
        lastIndex = next % 128;
        if ((next % 2 != 0 ? 0 : one) != 0) {
            return;
        }
        try {
            int i = 51 / 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Base handling runs first, then a failure task holding this task is posted to the main
        // thread.
        super.onError(e);
        ThreadDispatcher.runOnMainThread(new RecordsLoadFailedTask(this));
        int next = index + 107;
        lastIndex = next % 128;
        if ((next % 2 != 0 ? 50 : 16) != 50) {
            return;
        }
        try {
            ((LoadRecordsTask) null).superHashCode();
        } catch (Throwable e2) {
            throw e2;
        }
    }

    // Decrypts an embedded string; only the first length chars are kept.
    private static String decodeString(String s, int length) {
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        // The lock guards TeaCipherState.index, a static cursor that is reset and advanced here,
        // so concurrent decodes cannot clash.
        synchronized (TeaCipherState.lock) {
            char[] out = new char[chars.length];
            TeaCipherState.index = 0;
            char[] pair = new char[2];
            // Chars are processed in pairs through 16 keyed rounds, so the input length must be
            // even.
            while (TeaCipherState.index < chars.length) {
                pair[0] = chars[TeaCipherState.index];
                pair[1] = chars[TeaCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= (pair[0] + sum) ^ ((pair[0] << 4) + keyA) ^ ((pair[0] >>> 5) + keyB);
                    pair[0] -= (pair[1] + sum) ^ ((pair[1] << 4) + keyC) ^ ((pair[1] >>> 5) + keyD);
                    sum -= 40503;
                }
                out[TeaCipherState.index] = pair[0];
                out[TeaCipherState.index + 1] = pair[1];
                TeaCipherState.index += 2;
            }
            // length may be smaller than the decoded array to drop trailing chars; a larger value
            // throws.
            result = new String(out, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
