/*
 * Checks that WebViewHook puts SDK clients in front of a WebView's existing clients.
 * hookWebViewClient installs a WebViewClientWrapper that keeps the app's client and calls the SDK
 * client first for each page callback. hookWebChromeClient lets the app's chrome client still get
 * an event after the SDK client throws.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewHookTest {

    /**
     * Each recorded call is "<who> started|finished <url>" added to one shared list, so the list
     * shows the order in which the SDK and app clients were called.
     */
    private static WebViewClient recorder(String who, List<String> calls) {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                calls.add(who + " started " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                calls.add(who + " finished " + url);
            }
        };
    }

    @Test
    public void hookWrapsTheCurrentClientAndForwardsPageCallbacks() {
        List<String> calls = new ArrayList<>();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewClient original = recorder("app", calls);
        // The app's client is set before the hook is made, so it is the current client for the
        // hook to wrap.
        webView.setWebViewClient(original);
        WebViewHook hook = new WebViewHook(webView);

        hook.hookWebViewClient(recorder("sdk", calls));

        assertTrue(hook.isInjected());
        WebViewClient installed = webView.getWebViewClient();
        assertTrue(installed instanceof WebViewClientWrapper);
        assertSame(installed, hook.getClient());
        // The app's original client stays reachable through the wrapper's getWrappedClient.
        assertSame(original, hook.getClient().getWrappedClient());
        assertTrue(WebViewClients.hasWrappedClient(webView));

        // Callbacks are invoked on the installed client directly, so the expected order depends
        // only on the wrapper.
        installed.onPageStarted(webView, "https://a.test/", null);
        installed.onPageFinished(webView, "https://a.test/");
        // For each event the SDK entry comes right before the app entry.
        assertEquals(Arrays.asList("sdk started https://a.test/", "app started https://a.test/",
                "sdk finished https://a.test/", "app finished https://a.test/"), calls);
    }

    @Test
    public void chromeClientOfTheAppHearsEventsEvenWhenTheSdkClientFails() {
        List<String> calls = new ArrayList<>();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                calls.add("app " + newProgress);
            }
        });

        new WebViewHook(webView).hookWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                calls.add("sdk " + newProgress);
                throw new IllegalStateException("sdk client failed");
            }
        });

        // The call must not throw even though the SDK client does; the expected list shows the app
        // still got 50 after the SDK.
        webView.getWebChromeClient().onProgressChanged(webView, 50);
        assertEquals(Arrays.asList("sdk 50", "app 50"), calls);
    }
}
