package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/** Hears the app go to the background and come back, as {@link ForegroundWatcher} tells it. */
public interface AppStateListener {
    /**
     * Each call gets an Activity; which one is chosen by ForegroundWatcher.
     */
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
