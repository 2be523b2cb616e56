/*
 * Runs BroadcastManager.deliverPending for its owner on the thread of the given looper whenever it
 * receives a message whose what is 1.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class PendingBroadcastHandler extends Handler {
    private BroadcastManager owner;

    PendingBroadcastHandler(BroadcastManager broadcastManager, Looper looper) {
        super(looper);
        owner = broadcastManager;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            // Other message codes get the default Handler behavior.
            super.handleMessage(message);
        } else {
            BroadcastManager.deliverPending(owner);
        }
    }
}
