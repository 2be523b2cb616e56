package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stored records, each a JSON string under its id, in a private preferences file per name. */
final class RecordStore {
    private final Context context;

    RecordStore(Context context) {
        this.context = context;
    }

    /** Up to {@code limit} records stored under the name, by id. */
    Map<String, String> loadAll(String name, int limit) {
        Map<String, String> records = new LinkedHashMap<>();
        // Records come in the order that getAll gives, so which ones fit under the limit is not
        // fixed. A limit of zero or less gives an empty map.
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
            if (records.size() >= limit) {
                break;
            }
            // A value of any stored type becomes a string, and a null value becomes the text
            // "null".
            records.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return records;
    }

    /** How many records are stored under the name. */
    int count(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().size();
    }
}
