/*
 * Turns activity creation and destruction into reports: each callback hands off a background task
 * that sends a JSON object with the activity's class name through the shared AdEventReporter. The
 * JSON key and the log texts come from decodeText, a sixteen-round Feistel loop over pairs of ints
 * run under the BlockCipher lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityEventReporter implements ForegroundListener {
    /**
     * Round keys; each decode clones them, so whatever prepareKeys does to the vector stays out of
     * the table.
     */
    private static int[] keyTable = new int[]{};
    final AdEventReporter reporter;

    ActivityEventReporter(AdEventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onActivityCreated(final Activity activity) {
        // Nothing is built here; the task holds the activity until a background thread runs it.
        ThreadDispatcher.runOnBackgroundThread(new ActivityCreatedTask(this, activity));
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        ThreadDispatcher.runOnBackgroundThread(new ActivityDestroyedTask(this, activity));
    }

    static JSONObject buildActivityInfo(Activity activity) {
        JSONObject jSONObject = new JSONObject();
        // If put throws, the error is logged and the empty object is still returned.
        try {
            jSONObject.put(decodeText(new int[]{}, 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), activity.getClass().getName());
        } catch (JSONException ex) {
            Logger.logErrorAlways(decodeText(new int[]{}, -16777207 - Color.rgb(0, 0, 0)).intern(), decodeText(new int[]{}, 25 - MotionEvent.axisFromString("")).intern());
        }
        return jSONObject;
    }

    // Decodes an obfuscated string with the block cipher.
    private static String decodeText(int[] source, int length) {
        final String string;
        // The rounds keep their state in BlockCipher's static fields, so two decodes at once must
        // not interleave.
        synchronized (BlockCipher.lock) {
            char[] data = new char[4];
            // Each int yields two chars, so the output is twice the source's length and length
            // picks the prefix that is kept.
            char[] output = new char[source.length << 1];
            int[] vector = keyTable.clone();
            BlockCipher.roundIndex = 0;
            // The source is read two ints at a time, so its length must be even.
            while (BlockCipher.roundIndex < source.length) {
                data[0] = ((char) (source[BlockCipher.roundIndex] >> 16));
                data[1] = ((char) source[BlockCipher.roundIndex]);
                data[2] = ((char) (source[BlockCipher.roundIndex + 1] >> 16));
                data[3] = ((char) source[BlockCipher.roundIndex + 1]);
                BlockCipher.left = (data[0] << 16) + data[1];
                BlockCipher.right = (data[2] << 16) + data[3];
                BlockCipher.prepareKeys(vector);
                // Each round XORs left with its key, XORs the mix of left into right, then swaps
                // the halves.
                for (int r = 0; r < 16; ++r) {
                    BlockCipher.left = (BlockCipher.left ^ vector[r]);
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left) ^ BlockCipher.right;
                    int l = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = l;
                }
                // Undoes the last round's swap, then XORs the halves with keys 16 and 17.
                int l = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = l;
                BlockCipher.right = (BlockCipher.right ^ vector[16]);
                BlockCipher.left = (BlockCipher.left ^ vector[17]);
                data[0] = ((char) (BlockCipher.left >>> 16));
                data[1] = ((char) BlockCipher.left);
                data[2] = ((char) (BlockCipher.right >>> 16));
                data[3] = ((char) BlockCipher.right);
                BlockCipher.prepareKeys(vector);
                output[BlockCipher.roundIndex << 1] = data[0];
                output[(BlockCipher.roundIndex << 1) + 1] = data[1];
                output[(BlockCipher.roundIndex << 1) + 2] = data[2];
                output[(BlockCipher.roundIndex << 1) + 3] = data[3];
                BlockCipher.roundIndex += 2;
            }
            string = new String(output, 0, length);
        }
        return string;
    }
}
