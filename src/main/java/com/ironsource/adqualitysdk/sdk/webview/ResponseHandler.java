package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Downloads resources ({@link Descriptor}) and keeps them in a cache. A download waits while an ad
 * task of the registry runs; it starts when the registry is idle.
 */
public final class ResponseHandler {
    private static String key;

    private final RequestManager manager;
    private final AdTaskRegistry registry;
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private final Map<String, String> cache = new HashMap<>();
    private final IdleListener idleListener = new PendingTasksIdleListener(this);

    public ResponseHandler(Context context, AdTaskRegistry registry) {
        this.manager = new RequestManager(context);
        this.registry = registry;
    }

    /** Hands the cached content to the callback, or downloads it first. */
    public void dispatch(Descriptor descriptor, Callback callback) {
        String cached;
        // The cache has its own lock, apart from the pending-task lock on idleListener.
        synchronized (cache) {
            cached = cache.get(descriptor.getCacheKey());
        }
        // A cache hit calls back at once on the caller's thread, not through a task.
        if (cached != null) {
            callback.onLoaded(descriptor.getCacheKey(), cached);
            return;
        }
        // The pending tasks are guarded by idleListener's monitor.
        synchronized (idleListener) {
            pendingTasks.add(new PendingDownload(this, descriptor, callback));
        }
        // Without a registry, downloads start at once; otherwise they start now only when the
        // registry is idle.
        if (registry == null || registry.isIdle()) {
            idleListener.onIdle();
        }
    }

    /**
     * These accessors return the live collections. Callers lock on idleListener for the pending
     * tasks and on the map itself for the cache.
     */
    static List<Runnable> getPendingTasks(ResponseHandler handler) {
        return handler.pendingTasks;
    }

    static RequestManager getManager(ResponseHandler handler) {
        return handler.manager;
    }

    static Map<String, String> getCache(ResponseHandler handler) {
        return handler.cache;
    }

    /** The key of the content decoder. */
    static String getKey() {
        return key;
    }

    static void dispatchFor(ResponseHandler handler, Descriptor descriptor, Callback callback) {
        handler.dispatch(descriptor, callback);
    }

    /** Hears, on the main thread, when a resource is loaded. */
    public interface Callback {
        void onLoaded(String cacheKey, String content);
    }
}
