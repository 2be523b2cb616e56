/*
 * Wraps a WebView's current clients so that a supplied client is installed together with the one
 * already set. The WebView and the installed WebViewClient wrapper are held only through weak
 * references, so getWebView and getClient return null once those objects are collected; after the
 * WebView is collected, each hook method installs nothing. hookWebViewClient resolves the current
 * WebViewClient, installs a WebViewClientWrapper built from it and the given client, and records
 * the outcome in injected. hookWebChromeClient does the same for the WebChromeClient but leaves
 * that flag untouched. Exceptions while wrapping are logged rather than thrown.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * WebView hook
 */
public final class WebViewHook {

    private WeakReference<WebView> webViewRef;

    private WeakReference<ClientEventSink> clientRef;

    /**
     * True only when the latest hookWebViewClient call installed its wrapper; a failure or a
     * collected WebView resets it to false.
     */
    private boolean injected;

    public WebViewHook(final WebView webView) {
        this.webViewRef = new WeakReference<WebView>(webView);
    }

    public WebView getWebView() {
        return webViewRef.get();
    }

    public ClientEventSink getClient() {
        return clientRef != null
                ? clientRef.get()
                : null;
    }

    private void setClient(ClientEventSink client) {
        clientRef = new WeakReference<ClientEventSink>(
                client);
    }

    private static void trackReference(ChromeClientEvents.ReferenceHolder reference) {
        new WeakReference<ChromeClientEvents.ReferenceHolder>(
                reference);
    }

    public void hookWebViewClient(WebViewClient client) {
        WebView wv = getWebView();
        if (wv != null) {
            try {
                // The client that is already set is resolved first and passed in as the wrapper's
                // base, alongside the new client.
                WebViewClient base = WebViewClients.resolveWebViewClient(wv);
                WebViewClientWrapper w = new WebViewClientWrapper(
                        base,
                        client);
                setClient(w);
                wv.setWebViewClient(w);
                injected = true;
                return;
            } catch (Exception e) {
                Logger.logErrorConditionalThrowable(decrypt("", 16).intern(), decrypt("", 27).intern(), e, false);
            }
        }
        // Reached when the WebView has been collected or wrapping threw, so isInjected then
        // reports false.
        injected = false;
    }


    public void hookWebChromeClient(WebChromeClient client) {
        WebView wv = getWebView();
        if (wv != null) {
            try {
                WebChromeClient base = WebViewClients.resolveWebChromeClient(wv);
                WebChromeClientWrapper w = new WebChromeClientWrapper(base, client);
                trackReference(w);
                wv.setWebChromeClient(w);
            } catch (Exception e) {
                Logger.logErrorConditionalThrowable(decrypt("", 16).intern(), decrypt("", 29).intern(), e, false);
            }
        }
    }

    public boolean isInjected() {
        return injected;
    }
    private static char key1 = '\u1e93';
private static char key2 = '\u4a44';
private static char key3 = '\ud40d';
private static char key4 = '\u194b';
// Decodes an obfuscated string two chars at a time, 16 rounds per pair.
private static String decrypt(String data, int length) {
    char[] chars = data != null ? data.toCharArray() : null;
    // DecoderState.position is static state shared by all calls, so the whole loop holds
    // DecoderState.lock to stop concurrent calls from moving each other's index.
    synchronized (DecoderState.lock) {
        String result;
        char[] actualData = new char[chars.length];
        DecoderState.position = 0;
        while (DecoderState.position < chars.length) {
            char v0 = chars[DecoderState.position];
            char v1 = chars[DecoderState.position + 1];
            int sum = 58224;
            for (int i = 0; i < 16; i++) {
                 v1 -= (v0 + sum) ^ ((v0 << 4) + key2) ^ ((v0 >>> 5) + key1);
                 v0 -= (v1 + sum) ^ ((v1 << 4) + key4) ^ ((v1 >>> 5) + key3);
                 sum -= 40503;
            }
            actualData[DecoderState.position] = v0;
            actualData[DecoderState.position + 1] = v1;
            DecoderState.position += 2;
        }
        result = new String(actualData, 0, length);
        return result;
    }
}
}
