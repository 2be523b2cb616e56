package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the SDK's configuration (empty until set); loading checks that the device is online and
 * reports success.
 */
public class ConfigLoader {
    /**
     * The most recently built loader, or null before any is built. volatile makes it visible
     * across threads.
     */
    private static volatile ConfigLoader instance;

    private final Context context;
    private final JSONObject config = new JSONObject();

    public ConfigLoader(Context context) {
        this.context = context;
        // Each new loader replaces the shared instance.
        instance = this;
    }

    public static ConfigLoader getInstance() {
        return instance;
    }


    /** Whether the configuration's list under the key holds the value. */
    public boolean hasValue(String key, String value) {
        JSONArray values = config.optJSONArray(key);
        if (values != null) {
            for (int i = 0; i < values.length(); i++) {
                // optString turns any entry into text, so a numeric 5 matches the value "5".
                if (values.optString(i).equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Tells the callback when the device is offline, else tells the listener that init succeeded. */
    public void load(LoadCallback callback, ISAdQualityInitListener listener) {
        if (!new NetworkWatcher(context).isReady()) {
            try {
                // A callback failure is only logged. load still returns, and the listener hears
                // nothing while offline.
                callback.onNoNetwork();
            } catch (Exception e) {
                android.util.Log.e(ConfigLoader.class.getSimpleName(), String.valueOf(e), e);
            }
            return;
        }
        listener.adQualitySdkInitSuccess();
    }

    public interface LoadCallback {
        void onTimeout() throws java.io.UnsupportedEncodingException;

        void onNoNetwork() throws java.io.UnsupportedEncodingException;
    }
}
