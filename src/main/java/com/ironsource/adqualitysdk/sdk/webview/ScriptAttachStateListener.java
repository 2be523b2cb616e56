/*
 * Turns Android view attach and detach events into script handler calls, with one handler for
 * attach and another for detach. Each call gets the stored extra arguments joined with this
 * listener and the view. When sync is set, the handler runs on the thread delivering the event.
 * Otherwise a ScriptAttachStateTask is queued on a background thread. Anything thrown while
 * dispatching is logged against the context's tag with the handler's name and is not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class ScriptAttachStateListener implements View.OnAttachStateChangeListener {
    private ActionHandler attachHandler;
    private ActionHandler detachHandler;
    /**
     * Leading arguments that joinArgs combines with this listener and the view for every handler
     * call.
     */
    private List args;
    /**
     * True runs handlers on the event thread; false defers them to a background thread.
     */
    private boolean sync;
    private WebViewFunctions outer;
    final ScriptContext context;
    final ScopedMap scope;

    ScriptAttachStateListener(WebViewFunctions wf, ActionHandler a, ActionHandler d, List list, boolean sync, ScopedMap scopedMap, ScriptContext ctx) {
        this.outer = wf;
        this.attachHandler = a;
        this.detachHandler = d;
        this.args = list;
        this.sync = sync;
        this.scope = scopedMap;
        this.context = ctx;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int i9 = loopCounter + 109;
        loopIndex = i9 % 128;
        dispatchView(this.attachHandler, view);
        int i2 = loopCounter + 85;
        loopIndex = i2 % 128;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i9 = loopIndex + 123;
        loopCounter = i9 % 128;
        if (i9 % 2 == 0) {
            dispatchView(this.detachHandler, view);
            ((ScriptAttachStateListener) null).superHashCode();
        } else {
            dispatchView(this.detachHandler, view);
        }
        int i10 = loopCounter + 93;
        loopIndex = i10 % 128;
    }

    private void dispatchView(final ActionHandler handler, final View view) {
        try {
            // The argument list is built once per event, before the thread choice, so both paths
            // hand the handler identical arguments.
            final List list = WebViewFunctions.joinArgs(this.args, new Object[]{this, view});
            if (this.sync) {
                int i3 = loopCounter + 1;
                loopIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    handler.handle(this.scope, this.context, list);
                    int length = ((Object[]) null).length;
                    return;
                }
                handler.handle(this.scope, this.context, list);
                return;
            }
            ThreadDispatcher.runOnBackgroundThread(new ScriptAttachStateTask(this, handler, list));
        } catch (Throwable th) {
            // The logged message is a decoded prefix followed by the handler's name.
            ScriptLogger.logError(this.context.getTag(), decodeString((char) (TextUtils.lastIndexOf("", '0') + 1), 44 - (Process.myTid() >> 22), ViewConfiguration.getKeyRepeatTimeout() >> 16).intern().concat(String.valueOf(handler.getName())), th);
            return;
        }
        int i = loopIndex + 111;
        loopCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(char key, int count, int offset) {
        // Builds count chars, each being the keyTable entry at index plus offset, XORed with index
        // times keyValue and with key. The shared lock guards the static index used as the loop
        // counter.
        synchronized (IndexedXorState.lock) {
            char[] arrayOfChar2 = new char[count];
            for (IndexedXorState.index = 0; IndexedXorState.index < count; IndexedXorState.index++)
                arrayOfChar2[IndexedXorState.index] = (char)(keyTable[IndexedXorState.index + offset] ^ IndexedXorState.index * keyValue ^ key);
            return new String(arrayOfChar2);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int loopIndex = 0;
    private static int loopCounter = 1;
    private static long keyValue = -922722006590944115L;

    private static char[] keyTable =  new char[0];
}
