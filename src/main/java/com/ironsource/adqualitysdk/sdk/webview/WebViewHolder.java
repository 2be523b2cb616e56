package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A WebView that the SDK keeps, under a name: it can reload and destroy the view, and keeps the
 * listeners of its session until it is unbound.
 */
public class WebViewHolder {
    private final WebView view;
    private final String name;
    private final boolean primary;
    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates the list,
     * with no ConcurrentModificationException.
     */
    private final List<SessionListener> listeners = new CopyOnWriteArrayList<>();

    /** Hears the session of a held WebView: its client, page commands, page events and messages. */
    public interface SessionListener {
        void onEvent(ClientEventSink sink);

        void handleUrlCommand(WebView view, String url, String command);

        void dispatchPageEvent(WebView view, String url, boolean urlChanged);

        void onViewReady(WebView view);

        void postMessage(WebView view, String message);
    }

    /**
     * Package-private, so code outside the package gets holders from create.
     */
    WebViewHolder(WebView view, String name, boolean primary) {
        this.view = view;
        this.name = name;
        this.primary = primary;
    }

    public static WebViewHolder create(WebView view, String name, boolean primary) {
        return new WebViewHolder(view, name, primary);
    }

    public WebView getView() {
        return view;
    }

    /** The SDK's client installed over the view's own one, or null. */
    public ClientEventSink getSink() {
        // Only a ClientEventSink counts here; any other client the view uses gives null.
        WebViewClient client = WebViewClients.resolveWebViewClient(view);
        return client instanceof ClientEventSink ? (ClientEventSink) client : null;
    }

    public void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    /** Whether the view is attached to a window. */
    public boolean isAttached() {
        return view.isAttachedToWindow();
    }

    /** Lets go of the view's session: its listeners are dropped. */
    public void unbind() {
        // Only the listeners go. The view stays live, and reload and destroy still act on it.
        listeners.clear();
    }

    public void reload() {
        view.reload();
    }

    public void destroy() {
        // The WebView must not be used after this, but the holder still keeps its reference.
        view.destroy();
    }
}
