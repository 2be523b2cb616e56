/*
 * Gives all eight tracking methods of Callback empty bodies, so any call leaves the JSON, key,
 * value and target untouched. Being generic, one class serves any key and target types.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** The end of a tracker chain: takes every event and does nothing. */
final class NoOpCallback<K, T> implements Callback<K, T> {
    @Override
    public void trackStart(JSONObject json, K key, T target) {
    }

    @Override
    public void trackEnd(JSONObject json, K key, T target) {
    }

    @Override
    public void trackUpdate(JSONObject json, K key, Object value, T target) {
    }

    @Override
    public void trackRemove(JSONObject json, K key, Object value, T target) {
    }

    @Override
    public void trackRate(JSONObject json, K key, T target) {
    }

    @Override
    public void trackPause(JSONObject json, K key, T target) {
    }

    @Override
    public void trackResume(JSONObject json, K key, Object value, T target) {
    }

    @Override
    public void trackSeek(JSONObject json, K key, T target) {
    }
}
