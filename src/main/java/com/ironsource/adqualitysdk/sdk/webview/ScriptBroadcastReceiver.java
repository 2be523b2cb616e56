/*
 * Forwards each received broadcast to a script handler, passing the stored arguments joined with
 * this receiver, the Android context and the intent. With sync set, the handler runs inside
 * onReceive. Otherwise a ScriptBroadcastTask is queued on a background thread.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ScriptBroadcastReceiver extends BroadcastReceiver {
    final ActionHandler handler;
    final List args;
    private WebViewFunctions outer;
    private boolean sync;
    final ScopedMap scope;
    final ScriptContext context;

    ScriptBroadcastReceiver(WebViewFunctions outer, boolean sync, ActionHandler handler, ScopedMap scopedMap, ScriptContext ctx, List list) {
        this.outer = outer;
        this.sync = sync;
        this.handler = handler;
        this.scope = scopedMap;
        this.context = ctx;
        this.args = list;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.sync) {
            this.handler.handle(this.scope, this.context, WebViewFunctions.joinArgs(this.args, new Object[]{this, context, intent}));
        } else {
            ThreadDispatcher.runOnBackgroundThread(new ScriptBroadcastTask(this, context, intent));
        }
    }

    /**
     * Performs the same handler call as the sync branch of onReceive, with every value passed in
     * explicitly rather than read from fields.
     */
    static void handleBroadcast(ScriptBroadcastReceiver receiver, ActionHandler handler, ScopedMap scope, ScriptContext ctx, List args, Context context, Intent intent) {
        handler.handle(scope, ctx, WebViewFunctions.joinArgs(args, new Object[]{receiver, context, intent}));
    }
}
