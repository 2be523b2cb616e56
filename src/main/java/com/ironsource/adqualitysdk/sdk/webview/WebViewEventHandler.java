package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Receives a tracked WebView's page events, each with its JSON data, the WebView and the activity that
 * shows it: first in a loose form (any objects), then in the typed form the loose one hands on to.
 */
public abstract class WebViewEventHandler {

    /**
     * The WithArg methods carry one more value with the event, whose type is left open; it comes
     * before the activity.
     */
    public abstract void sendLoadEvent(JSONObject json, Object view, Object activity);

    public abstract void sendPageEvent(JSONObject json, Object view, Object activity);

    public abstract void sendPageEventWithArg(JSONObject json, Object view, Object argument, Object activity);

    public abstract void sendErrorEvent(JSONObject json, Object view, Object activity);

    public abstract void sendErrorEventWithArg(JSONObject json, Object view, Object argument, Object activity);

    public abstract void sendClickEvent(JSONObject json, Object view, Object activity);

    public abstract void sendClickEventWithArg(JSONObject json, Object view, Object argument, Object activity);

    public abstract void sendShowEvent(JSONObject json, Object view, Object activity);

    /**
     * From here on, the view and the activity come typed, as a WebView and an Activity.
     */
    public abstract void sendLoadEventToView(JSONObject json, WebView webView, Activity activity);

    public abstract void sendShowEventToView(JSONObject json, WebView webView, Activity activity);

    /**
     * This name has two overloads: this one takes an extra argument, and the last method in the
     * class does not.
     */
    public abstract void sendClickEventToView(JSONObject json, WebView webView, Object argument, Activity activity);

    public abstract void sendLoadEventToViewWithArg(JSONObject json, WebView webView, Object argument, Activity activity);

    public abstract void sendPageEventToView(JSONObject json, WebView webView, Activity activity);

    public abstract void sendErrorEventToView(JSONObject json, WebView webView, Activity activity);

    public abstract void sendPageEventToViewWithArg(JSONObject json, WebView webView, Object argument, Activity activity);

    public abstract void sendClickEventToView(JSONObject json, WebView webView, Activity activity);
}
