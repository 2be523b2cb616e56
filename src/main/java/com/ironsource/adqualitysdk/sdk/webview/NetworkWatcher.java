/*
 * Answers whether the device has a connected active network, and tells its listeners when a
 * connectivity broadcast arrives while that holds. The receiver is registered lazily on the first
 * addListener and unregistered by stop, which also drops all listeners. The registered flag,
 * guarded by the instance lock, keeps the receiver from being registered twice.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the network: requests and downloads wait until it is ready (connected); its listeners
 * hear when the device comes online.
 */
public class NetworkWatcher {
    private final Context context;
    private final List<NetworkListener> listeners = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Broadcasts also come when a network is lost; this check keeps those from reaching
            // listeners. A listener hears every later ready broadcast until it is removed.
            if (isReady()) {
                notifyConnected();
            }
        }
    };
    private boolean registered;

    public NetworkWatcher(Context context) {
        this.context = context;
    }

    /** Whether the device is online. */
    public boolean isReady() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public synchronized void addListener(NetworkListener listener) {
        listeners.add(listener);
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public synchronized void removeListener(NetworkListener listener) {
        // Removing the last listener leaves the receiver registered; only stop unregisters it.
        listeners.remove(listener);
    }

    /** Stops watching; the listeners are dropped. */
    public synchronized void stop() {
        listeners.clear();
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    private void notifyConnected() {
        List<NetworkListener> current;
        synchronized (this) {
            // Listeners are copied under the lock and called outside it, so a listener may add or
            // remove listeners during the call without a concurrent modification error.
            current = new ArrayList<>(listeners);
        }
        for (NetworkListener listener : current) {
            listener.onConnected();
        }
    }
}
