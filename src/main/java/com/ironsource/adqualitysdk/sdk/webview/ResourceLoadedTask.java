/*
 * Task that delivers a resource's cache key and content to a ResponseHandler callback when run.
 */
package com.ironsource.adqualitysdk.sdk.webview;

/** Hands a loaded resource to its callback. */
final class ResourceLoadedTask extends Task {
    private final ResponseHandler.Callback callback;
    private final String cacheKey;
    private final String content;

    ResourceLoadedTask(ResponseHandler.Callback callback, String cacheKey, String content) {
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.content = content;
    }

    @Override
    public void execute() {
        // Passes the values exactly as given at construction, null included.
        callback.onLoaded(cacheKey, content);
    }
}
