/*
 * Reports the start and stop of watched activities to scripts. Each callback decodes an event name
 * and calls reportIfMatched, which checks the activity against the filter list and builds a
 * message from a prefix and that name. It dispatches the message to the reporter's scripts with
 * the activity as the only argument, then queues a WatchedActivityEventTask on a background
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class WatchedActivityListener implements ForegroundListener {
    private static long decodeKey = -8954476981033421776L;
    final EventReporter reporter;
    private List filter;

    WatchedActivityListener(EventReporter reporter, List filter) {
        this.reporter = reporter;
        this.filter = filter;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        reportIfMatched(decode("", android.os.Process.myPid() >> 22).intern(), activity, this.filter);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        reportIfMatched(decode("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), activity, this.filter);
    }

    private void reportIfMatched(String event, Activity activity, List<String> list) {
        // Nothing is sent for an activity that the filter does not match.
        if (EventReporter.isWatchedActivity(activity, list)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(decode("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern());
            stringBuilder.append(event);
            String message = stringBuilder.toString();
            EventReporter.dispatchToScripts(this.reporter, message, true, false, Collections.singletonList(activity));
            // The background task gets this listener and the same message that was just dispatched
            // to scripts.
            ThreadDispatcher.runOnBackgroundThread(new WatchedActivityEventTask(this, message, activity));
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String seed, int offset) {
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // CharCipher.index and CharCipher.offset are shared static fields, so decoding is
        // serialised on CharCipher.lock.
        synchronized (CharCipher.lock) {
            char[] chars = CharCipher.expand(decodeKey, seedChars, offset);
            CharCipher.index = 4;
            while (CharCipher.index < chars.length) {
                CharCipher.offset = CharCipher.index - 4;
                // From position 4 on, each char is XORed with one of the first four chars and with
                // (index - 4) times decodeKey, keeping 16 bits; at index 6 that is chars[2] and 2
                // × decodeKey.
                chars[CharCipher.index] = (char) (chars[CharCipher.index] ^ chars[CharCipher.index % 4] ^ CharCipher.offset * decodeKey);
                CharCipher.index++;
            }
            // The first four chars serve only as key material and are dropped from the result.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
