/*
 * Task that passes one received broadcast's Context and Intent to its receiver's handler, with the
 * receiver's script function, scope, runtime and arguments.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.content.Intent;

final class ScriptBroadcastTask extends Task {
    private Context context;
    private Intent intent;
    private ScriptBroadcastReceiver owner;

    ScriptBroadcastTask(ScriptBroadcastReceiver owner, Context context, Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        // The owner's fields are read when the task runs, not when it is built.
        ScriptBroadcastReceiver.handleBroadcast(this.owner, this.owner.handler, this.owner.scope, this.owner.context, this.owner.args, this.context, this.intent);
    }
}
