package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BroadcastManager$1 extends Handler {
    private BroadcastManager owner;

    BroadcastManager$1(BroadcastManager broadcastManager, Looper looper) {
        super(looper);
        owner = broadcastManager;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);
        } else {
            BroadcastManager.access$30200(owner);
        }
    }
}
