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
    private WebView a;
    /**
     * The ad view state last published by the walker; null sends the next state in any case.
     */
    public String e;

    SessionPublisher(WebView webView) {
        this.a = webView;
    }

    /**
     * A page of its own that runs the measurement script.
     */
    @SuppressLint("SetJavaScriptEnabled")
    static SessionPublisher ownPage(String omidJs) {
        WebView webView = new WebView(ApplicationContextHolder.b.a);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, "<html><head><script type=\"text/javascript\">" + omidJs
                + "</script></head></html>", "text/html", "UTF-8", null);
        return new SessionPublisher(webView);
    }

    /**
     * The page; null once let go.
     */
    public WebView c() {
        return a;
    }

    /**
     * Publishes a media event, such as "pause" or "complete".
     */
    public void a(String event) {
        SessionBridge.a(a, "publishMediaEvent", event);
    }

    /**
     * Publishes a media event with its data.
     */
    public void a(String event, JSONObject data) {
        SessionBridge.a(a, "publishMediaEvent", event, data);
    }

    /**
     * Lets go of the page when the session has finished.
     */
    public void b() {
        a = null;
    }

    /**
     * The ad view has changed: the walker sends its state afresh.
     */
    public void d() {
        e = null;
    }
}
