package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The page a {@link WebViewTracker} reports under: its id, and whether the visibility of its
 * WebViews is followed. A WebView detached from the page no longer counts for it.
 */
final class PageConfig {
    final String pageId;
    final boolean trackVisibility;
    /**
     * Weak keys let detached WebViews be garbage-collected. The set is not synchronized, so use it
     * from one thread at a time.
     */
    final Set<WebView> detachedViews = Collections.newSetFromMap(new WeakHashMap<WebView, Boolean>());

    PageConfig(String pageId, boolean trackVisibility) {
        this.pageId = pageId;
        this.trackVisibility = trackVisibility;
    }

    void detachView(WebView view) {
        detachedViews.add(view);
    }
}
