/*
 * Every overridden callback runs in two steps. First, toSdkClient passes the event to the delegate
 * client inside a catch-all, so a delegate failure is logged and never skips the second step. Then
 * the wrapped client handles it, or the base WebChromeClient implementation does through super
 * when no client was wrapped. Return values come only from that second step, and whatever the
 * delegate returns is dropped.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The WebChromeClient that the SDK installs over a WebView's own, as {@link WebViewClientWrapper} does
 * for the WebViewClient: each callback reaches the SDK's client first, then the WebView's earlier
 * client, whose answer counts (or the default's, when there was none).
 */
public class WebChromeClientWrapper extends WebChromeClient implements ChromeClientEvents.ReferenceHolder {
    /**
     * The client that was on the WebView before wrapping; when it is null, each callback falls
     * back to the base WebChromeClient behaviour.
     */
    private final WebChromeClient wrappedClient;
    /**
     * When null, the first step of every callback does nothing.
     */
    private final WebChromeClient delegateClient;

    public WebChromeClientWrapper(WebChromeClient wrapped, WebChromeClient client) {
        this.wrappedClient = wrapped;
        this.delegateClient = client;
    }

    /**
     * One callback applied to one client, which lets every override share the single try block in
     * toSdkClient.
     */
    private interface Call {
        void on(WebChromeClient client);
    }

    // The SDK's client hears the event first; what it throws is logged, so that the app's client still hears it.
    private void toSdkClient(Call call) {
        try {
            if (delegateClient != null) {
                call.on(delegateClient);
            }
        } catch (Throwable t) {
            // Catching Throwable also covers errors, not only exceptions, thrown by the delegate.
            Logger.logErrorConditionalThrowable(getClass().getSimpleName(), String.valueOf(t), t, false);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Both clients see the same progress value, from 0 to 100 as WebView reports it.
        toSdkClient(c -> c.onProgressChanged(view, newProgress));
        if (wrappedClient != null) {
            wrappedClient.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        toSdkClient(c -> c.onReceivedTitle(view, title));
        if (wrappedClient != null) {
            wrappedClient.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        toSdkClient(c -> c.onReceivedIcon(view, icon));
        if (wrappedClient != null) {
            wrappedClient.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Both clients get the same CustomViewCallback instance, so either of them can end the
        // custom view through it.
        toSdkClient(c -> c.onShowCustomView(view, callback));
        if (wrappedClient != null) {
            wrappedClient.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        toSdkClient(WebChromeClient::onHideCustomView);
        if (wrappedClient != null) {
            wrappedClient.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The delegate's answer is dropped; only the wrapped client's answer, or the base default
        // of false, tells the WebView whether a new window was created.
        toSdkClient(c -> c.onCreateWindow(view, isDialog, isUserGesture, resultMsg));
        return wrappedClient != null ? wrappedClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        toSdkClient(c -> c.onCloseWindow(window));
        if (wrappedClient != null) {
            wrappedClient.onCloseWindow(window);
        } else {
            super.onCloseWindow(window);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Both clients get the same JsResult. The returned value, from the wrapped client or the
        // base default of false, tells the WebView whether the app handles the dialog; false lets
        // the WebView show its own.
        toSdkClient(c -> c.onJsAlert(view, url, message, result));
        return wrappedClient != null ? wrappedClient.onJsAlert(view, url, message, result)
                : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        toSdkClient(c -> c.onJsConfirm(view, url, message, result));
        return wrappedClient != null ? wrappedClient.onJsConfirm(view, url, message, result)
                : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // As with alerts, defaultValue and the same JsPromptResult go to both clients unchanged.
        toSdkClient(c -> c.onJsPrompt(view, url, message, defaultValue, result));
        return wrappedClient != null ? wrappedClient.onJsPrompt(view, url, message, defaultValue, result)
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only the wrapped client's true can mark the message as handled.
        toSdkClient(c -> c.onConsoleMessage(consoleMessage));
        return wrappedClient != null ? wrappedClient.onConsoleMessage(consoleMessage)
                : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // With no wrapped client the base implementation runs, and the base WebChromeClient denies
        // the request.
        toSdkClient(c -> c.onPermissionRequest(request));
        if (wrappedClient != null) {
            wrappedClient.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Both clients get the same callback for the origin's permission answer.
        toSdkClient(c -> c.onGeolocationPermissionsShowPrompt(origin, callback));
        if (wrappedClient != null) {
            wrappedClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A true answer binds the answering side to call filePathCallback. The delegate also holds
        // that callback, but only the wrapped client's answer or the base false is returned.
        toSdkClient(c -> c.onShowFileChooser(view, filePathCallback, fileChooserParams));
        return wrappedClient != null ? wrappedClient.onShowFileChooser(view, filePathCallback, fileChooserParams)
                : super.onShowFileChooser(view, filePathCallback, fileChooserParams);
    }
}
