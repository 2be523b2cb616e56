/*
 * Declares sixteen abstract callbacks, and a concrete subclass has to implement all of them. The
 * first eight take the WebView and the holding view as plain objects; the last eight take them
 * typed as WebView and View. Six callbacks carry an extra object, always placed just before the
 * view.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/** Receives a tracked WebView's events, each with its JSON data, the WebView and the view that holds it. */
public abstract class WebViewEventListener {

    /**
     * From here to handleFocus the WebView and view arrive as Object, so an implementation that
     * needs their Android API has to check and cast them itself.
     */
    public abstract void handleTouchStart(JSONObject json, Object webView, Object view);

    public abstract void handleTouchEnd(JSONObject json, Object webView, Object view);

    public abstract void handleTouchMove(JSONObject json, Object webView, Object extra, Object view);

    public abstract void handleKeyDown(JSONObject json, Object webView, Object view);

    public abstract void handleKeyUp(JSONObject json, Object webView, Object extra, Object view);

    public abstract void handleScroll(JSONObject json, Object webView, Object view);

    public abstract void handleResize(JSONObject json, Object webView, Object extra, Object view);

    public abstract void handleFocus(JSONObject json, Object webView, Object view);

    /**
     * From here on the arguments are typed, so the compiler checks that a WebView and a View are
     * passed.
     */
    public abstract void handleLoadStart(JSONObject json, WebView webView, View view);

    public abstract void handleLoadFinish(JSONObject json, WebView webView, View view);

    public abstract void handleError(JSONObject json, WebView webView, Object extra, View view);

    public abstract void handleReady(JSONObject json, WebView webView, Object extra, View view);

    public abstract void handleBlur(JSONObject json, WebView webView, View view);

    public abstract void handleClose(JSONObject json, WebView webView, View view);

    public abstract void handleOpen(JSONObject json, WebView webView, Object extra, View view);

    public abstract void handleDestroy(JSONObject json, WebView webView, View view);
}
