package com.ironsource.adqualitysdk.sdk.webview;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the SDK. */
public final class JsonUtils {

    /** A copy of the object (an empty object for null). */
    public static JSONObject copy(JSONObject json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            // The string round trip builds new nested objects and arrays, so later changes to the
            // copy leave the input alone. A parse failure gives an empty object.
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Another name for {@link #copy(JSONObject)}. */
    public static JSONObject copyOf(JSONObject json) {
        return copy(json);
    }

    /** Puts every entry of the source into the target, replacing what is there. */
    public static void merge(JSONObject target, JSONObject source) {
        // A null target or source is ignored without error.
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    /** Adds the strings of the array under the key to the list, and returns the list. */
    public static List<String> optStringList(JSONObject json, String key, List<String> list) {
        // A null json or a missing or non-array value adds nothing. The list must not be null when
        // the array has entries.
        JSONArray array = json == null ? null : json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    /** Another name for {@link #optStringList}. */
    public static List<String> parseList(JSONObject json, String key, List<String> list) {
        return optStringList(json, key, list);
    }

    /** Keeps at most {@code max} entries of each array under the keys. */
    public static void truncate(JSONObject json, int max, List<String> keys) {
        // json and keys must not be null.
        for (String key : keys) {
            JSONArray array = json.optJSONArray(key);
            // With max 2, a five-item array keeps items 0 and 1. Arrays no longer than max stay as
            // they are, and a negative max empties each array.
            if (array != null && array.length() > max) {
                JSONArray kept = new JSONArray();
                for (int i = 0; i < Math.max(max, 0); i++) {
                    kept.put(array.opt(i));
                }
                try {
                    json.put(key, kept);
                } catch (JSONException ignored) {
                }
            }
        }
    }

    /** The session part of an event. */
    public static JSONObject buildSessionJson(Object id, Object name, Object token, Object extras) {
        JSONObject json = new JSONObject();
        // org.json put with a null value removes the key, so a null argument leaves that key out
        // of the result.
        try {
            json.put(JsonKeys.SESSION_ID, id);
            json.put(JsonKeys.NAME, name);
            json.put(JsonKeys.TOKEN, token);
            json.put(JsonKeys.EXTRAS, extras);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
