package com.ironsource.adqualitysdk.sdk.webview;

/** Request scheduling and content helpers. */
final class SdkUtils {

    /**
     * Runs the request on the SDK's thread once the device is online, and hands the answer
     * to the request.
     */
    static void schedule(final NetworkWaiter owner, final Request request,
                         final RequestManager.ResponseProvider provider) {
        // While the watcher isn't ready, the request goes to the owner to wait and nothing is
        // fetched now, so the provider is only called once the device is online.
        if (!owner.manager.getNetworkWatcher().isReady()) {
            owner.waitForNetwork(request, provider);
            return;
        }
        ThreadDispatcher.postToBackground(new Task() {
            @Override
            public void execute() {
                // The fetch runs even when request is null, and its answer is then dropped.
                Payload payload = provider.fetch();
                if (request != null) {
                    request.onResponse(payload);
                }
            }
        });
    }

    /** Content decoder of downloaded resources: it hands back the content. */
    static String decodeContent(String content, String key, String info, String tag) {
        return content;
    }
}
