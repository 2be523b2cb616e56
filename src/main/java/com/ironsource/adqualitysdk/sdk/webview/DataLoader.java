package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's small key/value store, kept in the app's private preferences. */
public class DataLoader {
    private final Context context;
    private final String name;
    private SharedPreferences preferences;

    public DataLoader(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * The preferences are opened lazily, once. Synchronized so concurrent first calls share one
     * instance.
     */
    private synchronized SharedPreferences preferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /** Opens the store, then tells the callback. */
    public void open(CompletionCallback callback) {
        preferences();
        if (callback != null) {
            callback.onComplete();
        }
    }

    /** Hands the stored value (null where none) to the callback. */
    public void load(String key, ResultCallback callback) {
        String value = preferences().getString(key, null);
        // Exceptions thrown by the callback, including the declared one, are logged here and never
        // reach the caller.
        try {
            callback.onResult(value);
        } catch (Exception e) {
            android.util.Log.e(DataLoader.class.getSimpleName(), String.valueOf(e), e);
        }
    }

    /** Stores the value, then tells the callback, if any. */
    public void save(String key, String value, CompletionCallback callback) {
        // commit writes synchronously on this thread, so the callback fires only after the value
        // is stored. A null value removes the key.
        preferences().edit().putString(key, value).commit();
        if (callback != null) {
            callback.onComplete();
        }
    }

    public interface ResultCallback {
        void onResult(String value) throws java.io.UnsupportedEncodingException;
    }

    public interface CompletionCallback {
        void onComplete();
    }
}
