/*
 * Turns each WebView event callback into a named message for the reporter's scripts. Each public
 * send method casts the view and activity to WebView and Activity and gets an event name from
 * decode. It then calls dispatchMessage, which prepends a common prefix and hands the payload,
 * view, optional argument and activity to EventReporter.dispatchToScripts. decode keeps its
 * working counters in the static CipherState fields, so its calls are serialised on
 * CipherState.codeLock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class ScriptWebViewEventHandler extends WebViewEventHandler {
    /**
     * Mixed into every output char of decode together with codeIndex and codeMask. Only its low 16
     * bits count, because the XOR result is cast to char.
     */
    private static long codeSeed = 4683665748627211428L;
    private static int codeIndex;
    private static char codeMask;
    private EventReporter reporter;
    /**
     * Passed unchanged as the third argument of every dispatchToScripts call made by this handler.
     */
    private boolean flag;

    ScriptWebViewEventHandler(EventReporter reporter, boolean flag) {
        this.reporter = reporter;
        this.flag = flag;
    }

    /**
     * The Object overloads only cast and delegate, so a view that is not a WebView, or an activity
     * that is not an Activity, throws ClassCastException here.
     */
    @Override
    public final void sendLoadEvent(JSONObject json, Object view, Object activity) {
        sendLoadEventToView(json, (WebView) view, (Activity) activity);
    }

    @Override
    public final void sendPageEvent(JSONObject json, Object view, Object activity) {
        // Goes to the three-argument sendClickEventToView and so shares that method's event name.
        sendClickEventToView(json, (WebView) view, (Activity) activity);
    }

    @Override
    public final void sendPageEventWithArg(JSONObject json, Object view, Object argument, Object activity) {
        sendLoadEventToViewWithArg(json, (WebView) view, argument, (Activity) activity);
    }

    @Override
    public final void sendErrorEvent(JSONObject json, Object view, Object activity) {
        sendPageEventToView(json, (WebView) view, (Activity) activity);
    }

    @Override
    public final void sendErrorEventWithArg(JSONObject json, Object view, Object argument, Object activity) {
        // Reaches the four-argument sendClickEventToView, which passes the argument on instead of
        // null.
        sendClickEventToView(json, (WebView) view, argument, (Activity) activity);
    }

    @Override
    public final void sendClickEvent(JSONObject json, Object view, Object activity) {
        sendErrorEventToView(json, (WebView) view, (Activity) activity);
    }

    @Override
    public final void sendClickEventWithArg(JSONObject json, Object view, Object argument, Object activity) {
        sendPageEventToViewWithArg(json, (WebView) view, argument, (Activity) activity);
    }

    @Override
    public final void sendShowEvent(JSONObject json, Object view, Object activity) {
        sendShowEventToView(json, (WebView) view, (Activity) activity);
    }

    @Override
    public final void sendLoadEventToView(JSONObject json, WebView webView, Activity activity) {
        dispatchMessage(decode("", (char) (ViewConfiguration.getEdgeSlop() >> 16), "", TextUtils.indexOf("", '0') - 170912941, "").intern(), json, webView, null, activity);
    }

    @Override
    public final void sendShowEventToView(JSONObject json, WebView webView, Activity activity) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The nested comparisons give the sign of elapsedRealtime (-1, 0 or 1), which is
        // subtracted from the base mask.
        dispatchMessage(decode("", (char) (51532 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), "", ViewConfiguration.getDoubleTapTimeout() >> 16, "").intern(), json, webView, null, activity);
    }

    @Override
    public final void sendClickEventToView(JSONObject json, WebView webView, Object argument, Activity activity) {
        dispatchMessage(decode("", (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "", 2051914816 - View.combineMeasuredStates(0, 0), "").intern(), json, webView, argument, activity);
    }

    @Override
    public final void sendLoadEventToViewWithArg(JSONObject json, WebView webView, Object argument, Activity activity) {
        dispatchMessage(decode("", (char) (51364 - View.getDefaultSize(0, 0)), "", (ViewConfiguration.getPressedStateDuration() >> 16) + 307273745, "").intern(), json, webView, argument, activity);
    }

    @Override
    public final void sendPageEventToView(JSONObject json, WebView webView, Activity activity) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The mask is 1 minus the sign of the scroll friction, and the shift is the process id
        // shifted right by 22 bits.
        char mask = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int offset = android.os.Process.myPid() >> 22;
        dispatchMessage(decode("", mask, "", offset, "").intern(), json, webView, null, activity);
    }

    @Override
    public final void sendErrorEventToView(JSONObject json, WebView webView, Activity activity) {
        dispatchMessage(decode("", (char) TextUtils.indexOf("", "", 0), "", -1 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(), json, webView, null, activity);
    }

    @Override
    public final void sendPageEventToViewWithArg(JSONObject json, WebView webView, Object argument, Activity activity) {
        // The calling thread's priority plus 20, shifted right by 6, becomes the mask.
        dispatchMessage(decode("", (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "", View.MeasureSpec.getSize(0), "").intern(), json, webView, argument, activity);
    }

    @Override
    public final void sendClickEventToView(JSONObject json, WebView webView, Activity activity) {
        dispatchMessage(decode("", (char) View.combineMeasuredStates(0, 0), "", -696457136 - KeyEvent.getDeadChar(0, 0), "").intern(), json, webView, null, activity);
    }

    /**
     * Each message is the decoded prefix followed by the event name. The argument list always has
     * four entries in the order json, webView, argument, activity, with null in the argument slot
     * for the no-argument variants, so scripts can read fixed positions.
     */
    private void dispatchMessage(String event, JSONObject json, WebView webView, Object argument, Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decode("", (char) (KeyEvent.keyCodeFromString("") + 54742), "", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 66813664, "").intern());
        stringBuilder.append(event);
        EventReporter.dispatchToScripts(this.reporter, stringBuilder.toString(), this.flag, false, Arrays.asList(json, webView, argument, activity));
    }

    // Decodes an obfuscated string constant.
    private static String decode(String seed, char mask, String data, int shift, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // CipherState.index and CipherState.value are shared static scratch fields, so the lock
        // keeps concurrent decodes from overwriting each other's counters.
        synchronized (CipherState.codeLock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            // The mask changes only the first key char, and the shift is added to the third seed
            // char, before the loop starts.
            keyState[0] = (char) (mask ^ keyState[0]);
            seedState[2] += (char) shift;
            int length = dataChars.length;
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int seedSlot = (CipherState.index + 2) % 4;
                int stateSlot = (CipherState.index + 3) % 4;
                // Each step multiplies a key char by 32718, adds a seed char and keeps the
                // remainder mod 65535 as the new key value; for example, key 1 with seed 5 gives
                // 32723.
                CipherState.value = (char) ((keyState[CipherState.index % 4] * 32718 + seedState[seedSlot]) % 65535);
                // The quotient of the same kind of product, using the key char at stateSlot, is
                // stored as a carry in the seed array for later steps.
                seedState[stateSlot] = (char) ((keyState[stateSlot] * 32718 + seedState[seedSlot]) / 65535);
                keyState[stateSlot] = CipherState.value;
                // The output char is the newly stored key value XORed with the data char and the
                // three static values, and the cast keeps 16 bits.
                decoded[CipherState.index] = (char) (keyState[stateSlot] ^ dataChars[CipherState.index] ^ codeSeed ^ codeIndex ^ codeMask);
                CipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
