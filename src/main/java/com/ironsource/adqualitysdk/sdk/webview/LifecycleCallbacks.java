package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/** An {@link ActivityCallbackBase} that also hears an activity about to be created and attached. */
public abstract class LifecycleCallbacks extends ActivityCallbackBase {
    /**
     * Both methods do nothing by default, so subclasses override only what they need.
     */
    public void onActivityPreCreated(Activity activity) {
    }

    public void onActivityAttached(Activity activity) {
    }
}
