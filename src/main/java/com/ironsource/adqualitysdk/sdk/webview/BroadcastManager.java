/*
 * Receivers are kept with their filters in one list, and sendBroadcast queues a matching intent
 * and posts message 1 to a handler on the main looper. The handler's work reaches deliverPending,
 * which gives each queued intent to every receiver whose filter has its action. The receivers list
 * is the lock for both lists.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts inside the app's own process: receivers registered here get the intents sent here,
 * delivered on the main thread.
 */
public final class BroadcastManager {
    /**
     * Created by the first getInstance call; later calls return it and ignore their context.
     */
    private static BroadcastManager instance;

    private final Context appContext;
    private final PendingBroadcastHandler handler;
    private final List<Object[]> receivers = new ArrayList<>();
    private final List<Intent> pending = new ArrayList<>();

    private BroadcastManager(Context context) {
        this.appContext = context;
        this.handler = new PendingBroadcastHandler(this, Looper.getMainLooper());
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the singleton does not hold on to the caller's
            // activity or service.
            instance = new BroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.add(new Object[]{receiver, filter});
        }
    }

    /** Queues the intent for the receivers whose filter matches its action; false if none does. */
    public boolean sendBroadcast(Intent intent) {
        synchronized (receivers) {
            for (Object[] entry : receivers) {
                // Only the action is compared. The method returns after the first match, so the
                // intent is queued once however many receivers match.
                if (((IntentFilter) entry[1]).hasAction(intent.getAction())) {
                    pending.add(intent);
                    // One pending message drains every queued intent, so sends that arrive before
                    // it runs add no further messages.
                    if (!handler.hasMessages(1)) {
                        handler.sendEmptyMessage(1);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private void deliverPending() {
        List<Intent> intents;
        List<Object[]> targets;
        synchronized (receivers) {
            // Both lists are copied under the lock and delivered outside it, so a receiver can
            // register or send from onReceive without changing the lists being iterated.
            intents = new ArrayList<>(pending);
            pending.clear();
            targets = new ArrayList<>(receivers);
        }
        for (Intent intent : intents) {
            for (Object[] entry : targets) {
                if (((IntentFilter) entry[1]).hasAction(intent.getAction())) {
                    ((BroadcastReceiver) entry[0]).onReceive(appContext, intent);
                }
            }
        }
    }

    /**
     * Static entry that runs the instance's delivery.
     */
    static void deliverPending(BroadcastManager manager) {
        manager.deliverPending();
    }
}
