/*
 * Subclasses call initialize with a source. Until then, an empty source supplies an empty JSON
 * object, so getConfigJson never returns null.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/** A config read from a {@link ConfigSource}. */
public abstract class ConfigBase {
    private ConfigSource source = new ConfigSource(null, null, null);

    protected final void initialize(ConfigSource source) {
        // A null source is ignored and the previous one is kept.
        if (source != null) {
            this.source = source;
        }
    }

    protected final JSONObject getConfigJson() {
        return source.getJson();
    }

    protected final ConfigSource getDefaults() {
        return source;
    }
}
