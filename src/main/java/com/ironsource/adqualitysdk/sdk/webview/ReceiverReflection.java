/*
 * Reaches a broadcast-receiver-related class and its methods through reflection, with every class
 * and method name decoded at run time by decryptString. getReceiverClass looks up the class
 * through ClassLoaderUtil.findClass. invokeWithContext calls a static method on that class with a
 * Context, while registerReceiver and unregisterReceiver call methods on a caller-supplied target
 * object. IllegalAccessException and InvocationTargetException from the calls are swallowed:
 * invokeWithContext returns null, and the other two methods return silently. Like AdQualityState,
 * each method also advances this class's own static flowCounter and flowState.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReceiverReflection {
    public static Object invokeWithContext(final Context context) throws UnsupportedEncodingException {
        int step = flowCounter + 93;
        flowState = step % 128;
        int parity = step % 2;
        try {
            // The lookup gets the Context as its argument list. The call passes a null receiver,
            // which Method.invoke accepts only for static methods.
            return ClassLoaderUtil
                    .getMethod(getReceiverClass(), decryptString(null, null, TextUtils.indexOf("", "", 0, 0) + 127, "")
                                    .intern(),
                            Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            int step2 = flowCounter + 57;
            flowState = step2 % 128;
            int parity2 = step2 % 2;
            // A failure inside the invoked method also ends here, so a null result cannot be told
            // apart from a method that returned null.
            return null;
        }
    }

    public static void registerReceiver(
            final Object target,
            final BroadcastReceiver receiver,
            final IntentFilter filter) throws UnsupportedEncodingException {
        int step = flowState + 89;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            // The receiver and filter are passed in the same order as the argument list given to
            // getMethod, so the lookup and the call agree on the parameter order.
            ClassLoaderUtil
                    .getMethod(target,
                            decryptString(null, null, TextUtils.getOffsetAfter("", 0) + 127, "").intern(),
                            Arrays.asList(new Object[]{receiver, filter}))
                    .invoke(target, receiver, filter);
        } catch (final IllegalAccessException | InvocationTargetException e) {
            // An early return skips the closing counter update, so after a failure flowCounter
            // keeps the value set at entry.
            return;
        }
        int step2 = flowState + 65;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public static void unregisterReceiver(final Object target, final BroadcastReceiver receiver) throws UnsupportedEncodingException {
        int step = flowState + 117;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            ClassLoaderUtil
                    .getMethod(target,
                            decryptString(null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, "").intern(),
                            Arrays.asList(new Object[]{receiver}))
                    .invoke(target, receiver);
        } catch (final IllegalAccessException | InvocationTargetException e) {
            return;
        }
        // This closing step reads flowCounter, whereas registerReceiver reads flowState here.
        int step2 = flowCounter + 15;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
    }

    public static Class getReceiverClass() throws UnsupportedEncodingException {
        int step = flowState + 121;
        flowCounter = step % 128;
        // The rotate argument depends on the parity of step. With flowState at its initial 0, step
        // is 121, which is odd, so the division form 103 / (touch slop mod 92) is used; an even
        // step uses touch slop shifted right by 8, plus 127.
        Class receiverClass = ClassLoaderUtil
                .findClass(decryptString(null, null,
                        (step % 2 == 0 ? 1 : 0) != 1 ? (ViewConfiguration.getWindowTouchSlop() >> 8) + 127
                                : 103 / (ViewConfiguration.getWindowTouchSlop() % 92),
                        "").intern(), false);
        // The lookup passes false as its second argument to findClass; the result is returned as
        // found, so callers get whatever findClass yields.
        int step2 = flowCounter + 123;
        flowState = step2 % 128;
        int parity = step2 % 2;
        return receiverClass;
    }

    // Builds a string from reversed indices into the cipher alphabet.
    private static String decryptString(
            final String input,
            final int[] keys,
            int rotate,
            final String key2) throws UnsupportedEncodingException {
        final byte[] keyBytes = key2 != null ? key2.getBytes("") : null;
        final char[] inputChars = input != null ? input.toCharArray() : null;
        // This class locks the same ReversedTableState.lock as AdQualityState, because both
        // classes use its shared length and index fields as loop state.
        synchronized (ReversedTableState.lock) {
            final char[] translationTable = cipherAlphabet;
            final int shift = cipherOffset;
            if (useByteIndices) {
                final char[] dst = new char[ReversedTableState.length = keyBytes.length];
                for (ReversedTableState.index = 0; ReversedTableState.index < ReversedTableState.length; ReversedTableState.index++) {
                    // Reads back to front as in AdQualityState's copy, but subtracts this class's
                    // own offset, so the same index yields a different char here.
                    dst[ReversedTableState.index] = (char) (translationTable[keyBytes[ReversedTableState.length - 1 - ReversedTableState.index] + rotate] - shift);
                }
                return new String(dst);
            }
            if (useCharIndices) {
                final char[] dst = new char[ReversedTableState.length = inputChars.length];
                for (ReversedTableState.index = 0; ReversedTableState.index < ReversedTableState.length; ReversedTableState.index++) {
                    dst[ReversedTableState.index] = (char) (translationTable[inputChars[ReversedTableState.length - 1 - ReversedTableState.index] - rotate] - shift);
                }
                return new String(dst);
            }
            final char[] dst = new char[ReversedTableState.length = keys.length];
            for (ReversedTableState.index = 0; ReversedTableState.index < ReversedTableState.length; ReversedTableState.index++) {
                dst[ReversedTableState.index] = (char) (translationTable[keys[ReversedTableState.length - 1 - ReversedTableState.index] - rotate] - shift);
            }
            return new String(dst);
        }
    }

    // Counters driving the opaque branch checks.
    private static int flowCounter = 1;
    private static int flowState;

    private static boolean useByteIndices;
    private static int cipherOffset;
    private static char[] cipherAlphabet;
    private static boolean useCharIndices;

    static {
        // This class keeps its own table, offset and flags, separate from AdQualityState's; here
        // the offset is 81 instead of 60.
        cipherOffset = 81;
        cipherAlphabet = new char[]{};
        useByteIndices = true;
        useCharIndices = true;
    }
}
