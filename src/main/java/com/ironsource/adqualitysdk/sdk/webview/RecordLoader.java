package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;

import java.util.List;

/**
 * Reads stored records ({@link RecordStore}) off the main thread and hands them to callbacks on it:
 * {@link LoadRecordsTask} loads them, {@link CountRecordsTask} counts them. Store names are the
 * loader's tag and a name.
 */
public final class RecordLoader {
    private final RecordStore store;
    private final String tag;

    public RecordLoader(Context context, String tag) {
        this.store = new RecordStore(context);
        this.tag = tag;
    }

    /**
     * Static accessors let the loading and counting tasks reach the loader's fields.
     */
    static RecordStore getStore(RecordLoader loader) {
        return loader.store;
    }

    static String getTag(RecordLoader loader) {
        return loader.tag;
    }

    static String getTaggedName(RecordLoader loader, String name) {
        // The tag and name are joined with nothing between them. Tag "a" with name "bc" and tag
        // "ab" with name "c" give the same store name.
        return loader.tag + name;
    }

    /** Hears the loaded records; none where loading failed. */
    public interface Callback {
        void onLoaded(List<RecordSource> records);
    }

    /** Hears how many records are stored. */
    public interface Counter {
        void onCount(int count);
    }
}
