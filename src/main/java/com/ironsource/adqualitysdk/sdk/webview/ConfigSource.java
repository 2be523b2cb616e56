package com.ironsource.adqualitysdk.sdk.webview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** A config's JSON and its default domain and URL lists. */
public class ConfigSource {
    private final JSONObject json;
    private final List<String> domains;
    private final List<String> urls;

    public ConfigSource(JSONObject json, List<String> domains, List<String> urls) {
        // Nulls become empty values, so no getter returns null.
        this.json = json == null ? new JSONObject() : json;
        this.domains = domains == null ? new ArrayList<String>() : domains;
        this.urls = urls == null ? new ArrayList<String>() : urls;
    }

    public JSONObject getJson() {
        return json;
    }

    /** A copy of the default domains, for the caller to add to. */
    public List<String> getDomainList() {
        // A fresh copy each call, so changes never reach the defaults.
        return new ArrayList<>(domains);
    }

    /** A copy of the default URLs, for the caller to add to. */
    public List<String> getUrlList() {
        return new ArrayList<>(urls);
    }
}
