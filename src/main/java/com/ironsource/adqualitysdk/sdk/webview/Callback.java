/*
 * Each method handles one stage of tracking a media target. Every method gets the JSON being
 * built, a key and the target, and update, remove and resume also get a value.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** One link of a chain of media event trackers ({@link JsonEventTracker}). */
public interface Callback<K, T> {
    void trackStart(JSONObject json, K key, T target);

    void trackEnd(JSONObject json, K key, T target);

    void trackUpdate(JSONObject json, K key, Object value, T target);

    void trackRemove(JSONObject json, K key, Object value, T target);

    void trackRate(JSONObject json, K key, T target);

    void trackPause(JSONObject json, K key, T target);

    void trackResume(JSONObject json, K key, Object value, T target);

    void trackSeek(JSONObject json, K key, T target);
}
