/*
 * Script-callable functions that turn a positional argument list into a Task and hand it to
 * ThreadDispatcher, on the main thread or in the background, immediately or after a delay. Each
 * invoke method calls resolveTarget to build or unwrap the task, and the two delayed ones also
 * call getLongArg, so a callback, a delay and its arguments sit at indexes 0, 1 and 2. flowState
 * and flowStep are static counters that every method advances.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

public final class EventFunctions extends BaseFunction {
    // State of the obfuscated control flow.
    private static int flowState = 1;
    /**
     * Paired with flowState: a method adds a constant to one counter and stores the sum mod 128 in
     * the other, so both stay within 0..127 and their parity picks branches.
     */
    private static int flowStep;
    /**
     * Characters that decodeText slices using the start and length from its int array.
     */
    private static char[] cipherTable = {};

    /**
     * Returns arg 0 itself when it is a Task; otherwise wraps arg 0 as an ActionHandler, with its
     * argument list, the scope and the context, in a ScriptFunctionTask. Any exception, such as an
     * empty list or a failed cast, is logged under the context tag and yields null.
     */
    public final Task resolveTarget(ScriptContext context2, List<Object> list, ScopedMap scopedMap) {
        try {
            if (!isArgOf(list, 0, Task.class)) {
                ActionHandler arg = getArg(list, 0, ActionHandler.class);
                List<Object> listArg;
                // With three or more elements index 1 is left for the delay, so [handler, 500,
                // [x]] takes [x] from index 2 and [handler, [x]] takes it from index 1; getListArg
                // gives an empty list when the slot is absent or not a List.
                if (list.size() > 2) {
                    int i = flowStep + 61;
                    flowState = i % 128;
                    int i2 = i % 2;
                    listArg = getListArg(list, 2);
                    int i3 = flowState + 23;
                    flowStep = i3 % 128;
                } else {
                    listArg = getListArg(list, 1);
                    int i3 = flowStep + 45;
                    flowState = i3 % 128;
                }
                int i4 = flowState % 2;
                return new ScriptFunctionTask(listArg, arg, scopedMap, context2);
            }
            int i = flowState + 99;
            flowStep = i % 128;
            // An odd counter sum reads the Task from index 1, an even one from index 0.
            return i % 2 != 0 ? getArg(list, 1, Task.class) : getArg(list, 0, Task.class);
        } catch (Exception e) {
            ScriptLogger.error(context2.getTag(), decodeText("", true, new int[]{}).intern(), e);
            return null;
        }
    }

    /**
     * Hands the resolved task to runOnMainThread; no delay slot is read.
     */
    public final Object invokeSet(ScriptContext context2, List<Object> list, ScopedMap scopedMap) {
        int i = flowState + 75;
        flowStep = i % 128;
        ThreadDispatcher.runOnMainThread(resolveTarget(context2, list, scopedMap));
        if (i % 2 != 0) {
            ((EventFunctions) null).superHashCode();
        }
        int i3 = flowState + 3;
        flowStep = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 62 / 0;
        }
        return null;
    }

    /**
     * Like invokeSet, but through postToMainThread.
     */
    public final Object invokeClear(ScriptContext context2, List<Object> list, ScopedMap scopedMap) {
        int i = flowState + 7;
        flowStep = i % 128;
        int i2 = i % 2;
        ThreadDispatcher.postToMainThread(resolveTarget(context2, list, scopedMap));
        int i3 = flowStep + 57;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            return null;
        }
        ((EventFunctions) null).superHashCode();
        return null;
    }

    /**
     * Posts to the main thread after the delay read by getLongArg.
     */
    public final Object invokeAppend(ScriptContext context2, List<Object> list, ScopedMap scopedMap) {
        int i = flowState + 1;
        flowStep = i % 128;
        ThreadDispatcher.postToMainThreadDelayed(resolveTarget(context2, list, scopedMap), getLongArg(list));
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * Hands the task to runOnBackgroundThread.
     */
    public final Object invokeRemove(ScriptContext context2, List<Object> list, ScopedMap scopedMap) {
        int i = flowState + 19;
        flowStep = i % 128;
        int i2 = i % 2;
        ThreadDispatcher.runOnBackgroundThread(resolveTarget(context2, list, scopedMap));
        int i3 = flowStep + 55;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            return null;
        }
        int length = ((Object[]) null).length;
        return null;
    }

    /**
     * Hands the task to postToBackground.
     */
    public final Object invokeDelete(ScriptContext context2, List<Object> list, ScopedMap scopedMap) {
        int i = flowState + 11;
        flowStep = i % 128;
        ThreadDispatcher.postToBackground(resolveTarget(context2, list, scopedMap));
        if (i % 2 != 0) {
            int i2 = 93 / 0;
        }
        return null;
    }

    /**
     * Background counterpart of invokeAppend, with the same delay slot.
     */
    public final Object invokeReplace(ScriptContext context2, List<Object> list, ScopedMap scopedMap) {
        int i = flowState + 111;
        flowStep = i % 128;
        int i2 = i % 2;
        ThreadDispatcher.postToBackgroundDelayed(resolveTarget(context2, list, scopedMap), getLongArg(list));
        int i3 = flowStep + 61;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            return null;
        }
        ((EventFunctions) null).superHashCode();
        return null;
    }

    /**
     * An Integer at index 1 supplies the delay (index 0 on one counter parity); otherwise a list
     * of at most two elements gives 0 and a longer one must hold an Integer at index 2. The int
     * widens to long, so 250 becomes 250L.
     */
    private static long getLongArg(List<Object> list) {
        int i = flowState + 103;
        flowStep = i % 128;
        int i1 = i % 2;
        int value;
        if ((i1 != 0 ? list.size() > 0 : list.size() > 1) && isArgOf(list, 1, Integer.class)) {
            int i2 = flowStep + 13;
            flowState = i2 % 128;
            value = (i2 % 2 == 0 ? getArg(list, 0, Integer.class) : getArg(list, 1, Integer.class)).intValue();
        } else {
            if (list.size() <= 2) {
                return 0L;
            }
            int i3 = flowState + 89;
            flowStep = i3 % 128;
            int i4 = i3 % 2;
            value = getArg(list, 2, Integer.class).intValue();
        }
        return value;
    }

    // Decodes an obfuscated string from cipherTable; iArr holds start, length, shift and rotation.
    private static String decodeText(String str, boolean z, int[] iArr) {
        try {
            // One flag byte per position for the chained step below; with a null str that step is
            // skipped.
            byte[] tmp = str != null ? str.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                int start = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] cArr = cipherTable;
                char[] array = new char[length];
                System.arraycopy(cArr, start, array, 0, length);
                if (tmp != null) {
                    char[] cArr3 = new char[length];
                    DecodeState.index = 0;
                    char c = '\0';
                    while (DecodeState.index < length) {
                        // Each char is doubled, gets one more when its flag is 1, and has the
                        // previous output subtracted: {3,5} with flags {0,1} gives 6, then
                        // 10+1-6=5.
                        if (tmp[DecodeState.index] == 1) {
                            cArr3[DecodeState.index] = (char) ((array[DecodeState.index] << 1) + 1 - c);
                        } else {
                            cArr3[DecodeState.index] = (char) ((array[DecodeState.index] << 1) - c);
                        }
                        c = cArr3[DecodeState.index];
                        DecodeState.index++;
                    }
                    array = cArr3;
                }
                // Moves the first rotation chars to the end: length 5 with rotation 2 turns abcde
                // into cdeab.
                if (rotation > 0) {
                    char[] cArr4 = new char[length];
                    System.arraycopy(array, 0, cArr4, 0, length);
                    int i4 = length - rotation;
                    System.arraycopy(cArr4, 0, array, i4, rotation);
                    System.arraycopy(cArr4, rotation, array, 0, i4);
                }
                // Reversal comes after the rotation and before the shift.
                if (z) {
                    char[] cArr5 = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        cArr5[DecodeState.index] = array[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    array = cArr5;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        array[DecodeState.index] = (char) (array[DecodeState.index] - iArr[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(array);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked Throwable leaves without a throws clause in the
        // caller.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
