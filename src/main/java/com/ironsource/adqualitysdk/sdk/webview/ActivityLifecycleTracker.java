package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes"})
final class ActivityLifecycleTracker extends LifecycleCallbacks {

    private static char sKey = '\u0006';
    private static char[] sTableA = {};
    private static char[] sTableB = {};

    private ScriptContext tracker;
    private List watchedActivities;

    ActivityLifecycleTracker(ScriptContext tracker, List watchedActivities) {
        this.tracker = tracker;
        this.watchedActivities = watchedActivities;
    }

    @Override
    public void onActivityPreCreated(Activity activity) {
        dispatchEvent(decodeStringA(21, (byte) 121, "").intern(), activity);
    }

    @Override
    public void onActivityAttached(Activity activity) {
        dispatchEvent(decodeStringB("", true, new int[]{}).intern(), activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (ScriptContext.isWatched(activity, watchedActivities)) {
            dispatchBundleEvent(decodeStringA(17, (byte) 73, "").intern(), activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (ScriptContext.isWatched(activity, watchedActivities)) {
            dispatchEvent(decodeStringA(17, (byte) 36, "").intern(), activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (ScriptContext.isWatched(activity, watchedActivities)) {
            dispatchEvent(decodeStringB("", true, new int[]{}).intern(), activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (ScriptContext.isWatched(activity, watchedActivities)) {
            dispatchEvent(decodeStringB("", false, new int[]{}).intern(), activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (ScriptContext.isWatched(activity, watchedActivities)) {
            dispatchEvent(decodeStringB("", false, new int[]{}).intern(), activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        if (ScriptContext.isWatched(activity, watchedActivities)) {
            dispatchBundleEvent(decodeStringB("", true, new int[]{}).intern(), activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (ScriptContext.isWatched(activity, watchedActivities)) {
            dispatchEvent(decodeStringA(19, (byte) 0, "").intern(), activity);
        }
    }

    private void dispatchEvent(String name, Activity activity) {
        trackEvent(name, Collections.singletonList(activity));
    }

    @SuppressWarnings("unchecked")
    private void dispatchBundleEvent(
            String name,
            Activity activity,
            Bundle bundle) {
        trackEvent(name, Arrays.asList(activity, bundle));
    }

    @SuppressWarnings("unchecked")
    private void trackEvent(String name, List<Object> args) {
        sendEvent(name, true, args);
        ThreadDispatcher.runOnBackgroundThread(new PendingEventTask(this, name, args));
    }

    final void sendEvent(String name, boolean mainThread, List<Object> args) {
        ScriptContext.dispatch(tracker, decodeStringA(18, (byte) 91, "").intern() + name, mainThread, false, args);
    }

    // Decodes a string by pairwise substitution through the key table.
    private static String decodeStringA(int size, byte offset, String data) {
        char[] buffer;
        if (data != null) {
            buffer = data.toCharArray();
        } else {
            buffer = null;
        }
        String result;
        synchronized (CipherLock.lock) {
            char[] nTable = sTableA;
            char nKey = sKey;

            char[] chars = new char[size];

            if ((size % 2) != 0) {
                chars[size - 1] = (char) (buffer[size - 1] - offset);
                size--;
            }

            if (size > 1) {
                for (CipherLock.pos = 0; CipherLock.pos < size; CipherLock.pos += 2) {
                    CipherLock.c1 = buffer[CipherLock.pos];
                    CipherLock.c2 = buffer[CipherLock.pos + 1];

                    if (CipherLock.c1 == CipherLock.c2) {
                        chars[CipherLock.pos] = (char) (CipherLock.c1 - offset);
                        chars[CipherLock.pos + 1] = (char) (CipherLock.c2 - offset);
                    } else {
                        CipherLock.row1 = CipherLock.c1 / nKey;
                        CipherLock.col1 = CipherLock.c1 % nKey;
                        CipherLock.row2 = CipherLock.c2 / nKey;
                        CipherLock.col2 = CipherLock.c2 % nKey;

                        int ind1, ind2;

                        if (CipherLock.col1 == CipherLock.col2) {
                            CipherLock.row1 = (CipherLock.row1 + nKey - 1) % nKey;
                            CipherLock.row2 = (CipherLock.row2 + nKey - 1) % nKey;
                            ind1 = CipherLock.row1 * nKey + CipherLock.col1;
                            ind2 = CipherLock.row2 * nKey + CipherLock.col2;
                            chars[CipherLock.pos] = nTable[ind1];
                            chars[CipherLock.pos + 1] = nTable[ind2];

                        } else if (CipherLock.row1 == CipherLock.row2) {
                            CipherLock.col1 = (CipherLock.col1 + nKey - 1) % nKey;
                            CipherLock.col2 = (CipherLock.col2 + nKey - 1) % nKey;
                            ind1 = CipherLock.row1 * nKey + CipherLock.col1;
                            ind2 = CipherLock.row2 * nKey + CipherLock.col2;
                            chars[CipherLock.pos] = nTable[ind1];
                            chars[CipherLock.pos + 1] = nTable[ind2];
                        } else {
                            ind1 = CipherLock.row1 * nKey + CipherLock.col2;
                            ind2 = CipherLock.row2 * nKey + CipherLock.col1;

                            chars[CipherLock.pos] = nTable[ind1];
                            chars[CipherLock.pos + 1] = nTable[ind2];
                        }
                    }
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Decodes a slice of the character table; attr holds offset, length, shift and rotation.
    private static String decodeStringB(
            String enc,
            boolean reverse,
            int[] attr) {
        String result;
        try {
            byte[] data;
            if (enc != null) {
                data = enc.getBytes("");
            } else {
                data = null;
            }
            synchronized (DecodeState.lock) {
                int off = attr[0];
                int len = attr[1];
                int shift = attr[2];
                int rotate = attr[3];
                char[] buf = sTableB;
                char[] res = new char[len];
                System.arraycopy(buf, off, res, 0, len);
                // decode from values only if available
                if (data != null) {
                    // delta decode
                    char[] copy = new char[len];
                    DecodeState.index = 0;
                    char value = '\0';
                    while (DecodeState.index < len) {
                        if (data[DecodeState.index] == 1) {
                            copy[DecodeState.index] = (char) (((res[DecodeState.index] << 1) + 1) - value);
                        } else {
                            copy[DecodeState.index] = (char) ((res[DecodeState.index] << 1) - value);
                        }
                        value = copy[DecodeState.index];
                        DecodeState.index++;
                    }
                    res = copy;
                }
                // rotate char array left
                if (rotate > 0) {
                    char[] copy = new char[len];
                    System.arraycopy(res, 0, copy, 0, len);
                    System.arraycopy(copy, 0, res, len - rotate, rotate);
                    System.arraycopy(copy, rotate, res, 0, len - rotate);
                }
                // reverse data
                if (reverse) {
                    char[] copy = new char[len];
                    for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
                        copy[DecodeState.index] = res[len - DecodeState.index - 1];
                    }
                    res = copy;
                }
                // subtract shift from each value
                if (shift > 0) {
                    for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
                        res[DecodeState.index] -= attr[2];
                    }
                }
                result = new String(res);
            }
        } catch (UnsupportedEncodingException wild) {
            throw sneakyThrow(wild);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
