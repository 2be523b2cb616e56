/*
 * Schedules Task objects on Android threads. Main-thread work goes through a Handler on the main
 * Looper, built when the class loads. Background work goes to one HandlerThread whose Handler is
 * created lazily on first use. The run methods execute the task inline when isMainThread gives the
 * needed answer and post it otherwise, while the post methods always queue through a Handler,
 * optionally with a delay in milliseconds. The background thread's name comes from decodeString,
 * which reads a table that initDecodeTable sets up before the main Handler is built.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

public class ThreadDispatcher {

    /**
     * With both flags true, decodeString takes the byte path first, so the char path is reached
     * only if useByteInput is cleared.
     */
    private static boolean useByteInput;
    private static int privilegeCheckCounter = 1;
    /**
     * Lookup table indexed by the offset-adjusted input codes; each looked-up char is lowered by
     * charShift.
     */
    private static char[] charTable;
    /**
     * Created once, under the class lock in getBackgroundHandler, and reused after that.
     */
    private static Handler backgroundHandler;
    private static int charShift;
    private static boolean useCharInput;
    private static Handler mainHandler;
    private static int lastSequenceIndex = 0;

    static {
        // Must run first because it fills the fields that decodeString reads.
        initDecodeTable();
        // Looper.getMainLooper works from any thread, so this Handler can be built on whichever
        // thread loads the class.
        mainHandler = new Handler(Looper.getMainLooper());
        lastSequenceIndex = (privilegeCheckCounter + 89) % 128;
    }

    public static Handler getMainHandler() {
        lastSequenceIndex = (privilegeCheckCounter + 27) % 128;
        Handler handler = mainHandler;
        if (lastSequenceIndex % 2 != 0) {
            int i = 19 / 0;
        }
        privilegeCheckCounter = (lastSequenceIndex + 115) % 128;
        if (privilegeCheckCounter % 2 == 0) {
            int i = 58 / 0;
        }
        return handler;
    }

    /**
     * When the task is posted instead, it runs later and asynchronously, so callers cannot rely on
     * it having run when this returns.
     */
    public static void runOnMainThread(Task task) {
        lastSequenceIndex = (privilegeCheckCounter + 101) % 128;
        boolean odd = lastSequenceIndex % 2 != 0;
        boolean mainThread = isMainThread();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        if (mainThread) {
            // Runs synchronously on the caller's stack, so any exception from the task reaches the
            // caller.
            task.run();
            return;
        }
        postToMainThread(task);
        lastSequenceIndex = (privilegeCheckCounter + 67) % 128;
    }

    public static void postToMainThread(Task task) {
        lastSequenceIndex = (privilegeCheckCounter + 63) % 128;
        // Handler.post queues the Task as a Runnable at the end of the main queue, even when the
        // caller is already on the main thread.
        getMainHandler().post(task);
        lastSequenceIndex = (privilegeCheckCounter + 49) % 128;
        if (lastSequenceIndex % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * j is the delay in milliseconds handed to Handler.postDelayed.
     */
    public static void postToMainThreadDelayed(Task task, long j) {
        privilegeCheckCounter = (lastSequenceIndex + 121) % 128;
        getMainHandler().postDelayed(task, j);
        privilegeCheckCounter = (lastSequenceIndex + 19) % 128;
    }

    // Runs the task directly off the main thread, otherwise hands it to the background thread
    public static void runOnBackgroundThread(Task task) {
        if (!isMainThread()) {
            // Runs on whichever non-main thread called, which is not necessarily the background
            // HandlerThread.
            task.run();
            privilegeCheckCounter = (lastSequenceIndex + 53) % 128;
            if (privilegeCheckCounter % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        privilegeCheckCounter = (lastSequenceIndex + 33) % 128;
        // From the main thread the task is queued and runs later on the background thread.
        getBackgroundHandler().post(task);
    }

    /**
     * Always queues, even when called on the background thread itself, so the task runs after work
     * already queued.
     */
    public static void postToBackground(Task task) {
        lastSequenceIndex = (privilegeCheckCounter + 7) % 128;
        getBackgroundHandler().post(task);
        lastSequenceIndex = (privilegeCheckCounter + 43) % 128;
    }

    public static void postToBackgroundDelayed(Task task, long j) {
        lastSequenceIndex = (privilegeCheckCounter + 97) % 128;
        getBackgroundHandler().postDelayed(task, j);
        if (lastSequenceIndex % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Every call takes the class lock, which serialises creation so that only one HandlerThread is
     * started.
     */
    public static Handler getBackgroundHandler() {
        Handler handler;
        synchronized (ThreadDispatcher.class) {
            if (backgroundHandler == null) {
                HandlerThread handlerThread = new HandlerThread(decodeString(null, null, 127 - TextUtils.indexOf("", "", 0, 0), "").intern());
                // The thread must be started before getLooper, which waits until its looper is
                // prepared.
                handlerThread.start();
                backgroundHandler = new Handler(handlerThread.getLooper());
            }
            handler = backgroundHandler;
        }
        return handler;
    }

    /**
     * Compares the caller's Looper with the main Looper; a thread without a Looper gets null from
     * myLooper and so counts as not main.
     */
    private static boolean isMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            lastSequenceIndex = (privilegeCheckCounter + 71) % 128;
            if (lastSequenceIndex % 2 != 0) {
                int i = 7 / 0;
            }
            return false;
        }
        lastSequenceIndex = (privilegeCheckCounter + 113) % 128;
        return lastSequenceIndex % 2 == 0;
    }

    /**
     * Decodes by table lookup under TableDecoder.lock, reading the input back to front: with three
     * inputs, out[0] comes from the last one and out[2] from the first. Each output char is the
     * table entry at the adjusted code, minus charShift. The byte path adds offset, while the char
     * and int paths subtract it.
     */
    private static String decodeString(String str, int[] codes, int offset, String str2) {
        try {
            // ISO-8859-1 maps each char to one byte, but Java bytes are signed, so values of 128
            // and above become negative before offset is added.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            synchronized (TableDecoder.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (useByteInput) {
                    char[] out = new char[TableDecoder.length = bytes.length];
                    TableDecoder.position = 0;
                    while (TableDecoder.position < TableDecoder.length) {
                        out[TableDecoder.position] = (char) (table[bytes[TableDecoder.length - 1 - TableDecoder.position] + offset] - shift);
                        TableDecoder.position++;
                    }
                    return new String(out);
                }
                if (useCharInput) {
                    char[] out = new char[TableDecoder.length = chars.length];
                    TableDecoder.position = 0;
                    while (TableDecoder.position < TableDecoder.length) {
                        out[TableDecoder.position] = (char) (table[chars[TableDecoder.length - 1 - TableDecoder.position] - offset] - shift);
                        TableDecoder.position++;
                    }
                    return new String(out);
                }
                char[] out = new char[TableDecoder.length = codes.length];
                TableDecoder.position = 0;
                while (TableDecoder.position < TableDecoder.length) {
                    out[TableDecoder.position] = (char) (table[codes[TableDecoder.length - 1 - TableDecoder.position] - offset] - shift);
                    TableDecoder.position++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets both input flags, so decodeString takes the byte path.
     */
    static void initDecodeTable() {
        useCharInput = true;
        useByteInput = true;
        charShift = 171;
        charTable = new char[]{};
    }

    /**
     * The generic cast is erased, so the original throwable, checked or not, is thrown as is. The
     * RuntimeException return type only lets callers write throw; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
