package com.iab.omid.library.jungroup.b;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Publishes a named call to the measurement script of a session's page.
 */
public final class SessionBridge {
    /**
     * Runs {@code omSessionBridge.<method>(<args>)} in the page, if the page defines the bridge;
     * strings are quoted, other values written as JSON. Does nothing without a page.
     */
    public static void call(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder script = new StringBuilder("if (window.omSessionBridge !== undefined) { omSessionBridge.")
                .append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            Object arg = args[i];
            // For example, ("start", {"a":1}) becomes publishMediaEvent("start",{"a":1}); a null
            // argument is written as null.
            script.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        // Must be called on the WebView's thread; with no result callback, script errors are not
        // seen here.
        webView.evaluateJavascript(script.append(") }").toString(), null);
    }
}
