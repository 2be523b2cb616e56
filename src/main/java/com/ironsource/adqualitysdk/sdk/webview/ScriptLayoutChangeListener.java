/*
 * Relays view layout changes to a script handler. Each change builds an argument list from the
 * stored extra arguments, this listener, the view and the eight new and old bounds boxed as
 * Integers. The handler then runs directly when sync is set, or a ScriptLayoutChangeTask is queued
 * on a background thread otherwise. Any throwable raised while building or dispatching is logged
 * with the handler's name and swallowed, so the layout callback itself never fails.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Process;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class ScriptLayoutChangeListener implements View.OnLayoutChangeListener {
    final ActionHandler actionHandler;
    final ScriptContext context;
    private List args;
    private boolean sync;
    final ScopedMap scope;
    private WebViewFunctions outer;

    ScriptLayoutChangeListener(WebViewFunctions wf, List list, boolean sync, ActionHandler handler, ScopedMap scopedMap, ScriptContext ctx) {
        this.outer = wf;
        this.args = list;
        this.sync = sync;
        this.actionHandler = handler;
        this.scope = scopedMap;
        this.context = ctx;
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        int i8 = stateCounter + 31;
        stateIndex = i8 % 128;
        try {
            // The bounds follow the Android callback order: new left, top, right, bottom, then old
            // left, top, right, bottom. For example, a view widening from 0,0,100,50 to 0,0,200,50
            // appends 0,0,200,50,0,0,100,50 after the listener and view.
            List list = WebViewFunctions.joinArgs(this.args, new Object[]{this, view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)});
            if (this.sync) {
                this.actionHandler.handle(this.scope, this.context, list);
                return;
            }
            // The list is prebuilt here, so the background task needs only this listener and the
            // list.
            ThreadDispatcher.runOnBackgroundThread(new ScriptLayoutChangeTask(this, list));
        } catch (Throwable th) {
            // The logged message is a decoded prefix followed by the handler's name.
            ScriptLogger.logError(this.context.getTag(), decodeString("\0\0\0\0", (char) (9270 - (Process.myTid() >> 22)), "", 342073826 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern().concat(String.valueOf(this.actionHandler.getName())), th);
            return;
        }
        int i11 = stateIndex + 83;
        stateCounter = i11 % 128;
        if (i11 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String src, char key, String prefix, int shift, String fixed) {
        // Produces one output char per prefix char from two four-char state arrays, one seeded
        // from fixed with its first char XORed by key and one from src with its third char raised
        // by shift. Each step mixes state using multiplier 32718 modulo 65535 and XORs the new
        // state char with the prefix char and the static keys. The lock protects the shared static
        // index and current fields.
        char[] fixedArrChar = (char[]) (fixed == null ? null : fixed.toCharArray());
        char[] strChar = (char[]) (prefix == null ? prefix : prefix.toCharArray());
        char[] xArrChar = (char[]) (src == null ? null : src.toCharArray());
        synchronized (CipherState.lock) {
            int i, j;
            char[] arrayOfChar1 = (char[])fixedArrChar.clone();
            char[] arrayOfChar2 = (char[])xArrChar.clone();
            arrayOfChar1[0] = (char)(arrayOfChar1[0] ^ key);
            arrayOfChar2[2] += (char) shift;
            char[] arrayOfChar3 = new char[strChar.length];
            for (CipherState.index = 0; CipherState.index < strChar.length; CipherState.index++) {
                i = (CipherState.index + 2) % 4;
                j = (CipherState.index + 3) % 4;
                CipherState.current = (char)((arrayOfChar1[CipherState.index % 4] * 32718 + arrayOfChar2[i]) % 65535);
                arrayOfChar2[j] = (char)((arrayOfChar1[j] * 32718 + arrayOfChar2[i]) / 65535);
                arrayOfChar1[j] = CipherState.current;
                arrayOfChar3[CipherState.index] = (char)(arrayOfChar1[j] ^ strChar[CipherState.index] ^ keyLong ^ keySeed ^ keyChar);
            }
            return new String(arrayOfChar3);
        }
    }

    private static long keyLong = 0L;
    private static char keyChar = '\0';
    private static int keySeed = 638992096;
    private static int stateCounter = 1;
    private static int stateIndex = 0;
}
