/*
 * Builds an array list or hash map from JSON by running each item through a caller's converter. A
 * single bad item never fails the whole result: a converter that throws or returns null just
 * leaves that item out, and only a null array or object gives null.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Turns JSON arrays and objects into lists and maps of converted items; null JSON gives null. */
public final class JsonConverter {

    /** Converts one JSON value; a null result leaves the item out. */
    public interface Converter<T> {
        T convert(Object value) throws Exception;
    }

    public static <T> List<T> toList(JSONArray array, Converter<T> converter) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        // Items keep their array order, but indexes shift when an item is dropped. For example, if
        // the second of three items fails, the list holds the first and third at positions 0 and
        // 1.
        for (int i = 0; i < array.length(); i++) {
            T item = convert(array.opt(i), converter);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static <T> Map<String, T> toMap(JSONObject object, Converter<T> converter) {
        if (object == null) {
            return null;
        }
        // A hash map keeps no key order, so callers should not rely on the JSON object's key
        // order.
        Map<String, T> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            T item = convert(object.opt(key), converter);
            if (item != null) {
                map.put(key, item);
            }
        }
        return map;
    }

    private static <T> T convert(Object value, Converter<T> converter) {
        try {
            return converter.convert(value);
        } catch (Exception e) {
            return null;
        }
    }
}
