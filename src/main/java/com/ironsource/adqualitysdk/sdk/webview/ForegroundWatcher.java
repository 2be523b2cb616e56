/*
 * Detects when the app leaves the foreground and comes back by listening to activity lifecycle
 * events from ActivityTracker. A pause schedules a ForegroundCheckTask on a main-looper handler
 * 500 ms later. A create, start or resume within that window cancels the task, so only a pause
 * with no activity following it counts as going to the background. The task sets the inBackground
 * flag; a later resume clears it and reports onForeground. release drops pending checks and
 * unregisters the callbacks.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Utility to check is application goes background. End user implements listener in order
 * to receive it.
 */
public final class ForegroundWatcher {

    boolean inBackground = false;

    AppStateListener listener;

    private Handler handler;
    private ActivityCallbackBase lifecycleCallbacks;


    public ForegroundWatcher(final AppStateListener listener) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());

        final ForegroundWatcher watcher = this;

        lifecycleCallbacks = new LifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (watcher.inBackground) {
                    watcher.inBackground = false;
                    if (watcher.listener != null) {
                        watcher.listener.onForeground(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // For example, if activity A pauses at t=0 and activity B resumes at t=200 ms, B's
                // resume removes the pending task, so no background event fires.
                handler.postDelayed(new ForegroundCheckTask(watcher, activity), 500);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

        };

        ActivityTracker.getInstance().addListener(lifecycleCallbacks);
    }


    /**
     * Releases watcher and frees internal resources. Listener will not receive any events from
     * activity lifecycle after this.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (lifecycleCallbacks != null) {
            ActivityTracker.getInstance().removeListener(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
}
