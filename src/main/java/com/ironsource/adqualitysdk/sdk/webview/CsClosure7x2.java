package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.content.Intent;

final class CsClosure7x2 extends Task {
    private Context context;
    private Intent intent;
    private CsClosure7 owner;

    CsClosure7x2(CsClosure7 owner, Context context, Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        CsClosure7 broadcastReceiver = this.owner;
        CsClosure7.access$30200(broadcastReceiver, broadcastReceiver.handler, this.owner.scope, this.owner.context, this.owner.args, this.context, this.intent);
    }
}
