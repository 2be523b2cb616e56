package com.iab.omid.library.jungroup.adsession;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.iab.omid.library.jungroup.b.ApplicationContextHolder;
import com.iab.omid.library.jungroup.b.SessionBridge;

import org.json.JSONObject;

/**
 * Sends a session's events to the measurement script of its page: the ad's own page for an HTML
 * session, or a page the session creates around the measurement script for a native one.
 */
public final class SessionPublisher {
    /**
     * Not final: release clears it, after which every publish does nothing.
     */
    private WebView webView;
    /**
     * The ad view state last published by the walker; null sends the next state in any case.
     */
    public String lastViewState;

    SessionPublisher(WebView webView) {
        this.webView = webView;
    }

    /**
     * A page of its own that runs the measurement script.
     */
    @SuppressLint("SetJavaScriptEnabled")
    static SessionPublisher ownPage(String omidJs) {
        // Needs the application context set by activation; before that the holder's context is
        // null.
        WebView webView = new WebView(ApplicationContextHolder.INSTANCE.applicationContext);
        // The measurement script cannot run without JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        // The script is inlined into an empty page; a null base URL loads it as about:blank.
        webView.loadDataWithBaseURL(null, "<html><head><script type=\"text/javascript\">" + omidJs
                + "</script></head></html>", "text/html", "UTF-8", null);
        return new SessionPublisher(webView);
    }

    /**
     * The page; null once let go.
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * Publishes a media event, such as "pause" or "complete".
     */
    public void publishMediaEvent(String event) {
        SessionBridge.call(webView, "publishMediaEvent", event);
    }

    /**
     * Publishes a media event with its data.
     */
    public void publishMediaEvent(String event, JSONObject data) {
        // The data is written into the call as a JSON object after the quoted event name.
        SessionBridge.call(webView, "publishMediaEvent", event, data);
    }

    /**
     * Lets go of the page when the session has finished.
     */
    public void release() {
        webView = null;
    }

    /**
     * The ad view has changed: the walker sends its state afresh.
     */
    public void clearLastViewState() {
        lastViewState = null;
    }
}
