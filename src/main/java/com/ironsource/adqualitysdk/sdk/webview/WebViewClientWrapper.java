/*
 * Sits between a WebView and two WebViewClient instances and relays every callback to both. Each
 * override first calls the delegate client inside a try/catch that logs and swallows any
 * Throwable, then passes the same arguments to the wrapped client, or to the WebViewClient base
 * behaviour when no wrapped client is set. For methods that return a value, the result comes from
 * the wrapped client or the base class, except for URL loading, where a true from the delegate
 * short-circuits the chain. Wrappers can be nested, because a wrapped client that is itself a
 * WebViewClientWrapper is reached through its internal override methods. The static counters are
 * shared by every instance, and the two static decoders build the log texts and the names matched
 * in invoke.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Implements Bridge so outside code can fetch either client by name through invoke, and
 * ClientEventSink through the callback overrides below.
 */
public class WebViewClientWrapper extends WebViewClient implements Bridge, ClientEventSink {
    /**
     * Static counter kept in the range 0–127 and rewritten on most calls; it is shared by all
     * instances, and its parity picks branches in some methods.
     */
    private static int stateIndex = 1;
    /**
     * Key table for decryptBlocks, which copies it before each use so the static array itself is
     * never mixed.
     */
    private static int[] cipherTable = {};
    /**
     * Companion to stateIndex, also reduced modulo 128 and shared across instances.
     */
    private static int stateCounter = 0;
    /**
     * Constant folded into every character by decryptString; only its low 16 bits survive the char
     * cast.
     */
    private static long cipherSeed = -8412199212699786072L;
    /**
     * Always notified first; any exception it throws is logged and ignored, so a null value here
     * costs one logged exception per callback rather than a crash.
     */
    private WebViewClient delegateClient;
    /**
     * Client whose results are returned to WebView; exceptions it throws are not caught, except in
     * the URL loading methods. Null means the base WebViewClient behaviour is used instead.
     */
    private WebViewClient wrappedClient;

    /**
     * Stores both clients as given, with no null checks; a null wrapped client selects the
     * base-class fallback in every callback.
     */
    public WebViewClientWrapper(WebViewClient wrapped, WebViewClient client) {
        this.wrappedClient = wrapped;
        this.delegateClient = client;
    }

    /**
     * Bridge accessor, also reached by invoke when the first known method name matches.
     */
    @Override
    public final WebViewClient getWrappedClient() {
        stateIndex = (stateCounter + 47) % 128;
        WebViewClient result = this.wrappedClient;
        stateCounter = (stateIndex + 79) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 29 / 0;
        }
        return result;
    }

    /**
     * Returns the delegate typed as Object; its only caller in this class is invoke.
     */
    private Object getDelegateClient() {
        int index = stateIndex;
        stateCounter = (index + 7) % 128;
        WebViewClient result = this.delegateClient;
        if (stateCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        stateCounter = (index + 55) % 128;
        return result;
    }

    /**
     * True only for a non-null wrapped client whose runtime class is a subclass; a plain new
     * WebViewClient() gives false, so the string URL overload skips it and uses super instead.
     */
    private boolean hasCustomWrapped() {
        if (this.wrappedClient != null) {
            stateIndex = (stateCounter + 39) % 128;
            if (!this.wrappedClient.getClass().equals(WebViewClient.class)) {
                stateIndex = (stateCounter + 1) % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Legacy string-URL overload; the flag handed to the internal method comes from the counter
     * parity, and the returned value is the internal method's.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        stateIndex = (stateCounter + 7) % 128;
        boolean forceCustom = stateIndex % 2 == 0;
        boolean result = shouldOverrideUrlLoadingInternal(view, url, forceCustom);
        stateIndex = (stateCounter + 87) % 128;
        if (stateIndex % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return result;
    }

    /**
     * Answers whether WebView should skip loading url. If the delegate returns true, or
     * forceCustom is set, the URL counts as handled and true is returned. Otherwise the decision
     * goes to a customised wrapped client, and failing that to super.
     */
    private boolean shouldOverrideUrlLoadingInternal(WebView view, String url, boolean forceCustom) {
        try {
            // A delegate exception skips this block, so a failing delegate never claims the URL.
            if ((this.delegateClient.shouldOverrideUrlLoading(view, url)) || forceCustom) {
                // A wrapped client that is not a wrapper is not asked at all once the URL is
                // claimed here.
                if (!(this.wrappedClient instanceof WebViewClientWrapper)) {
                    return true;
                }
                ((WebViewClientWrapper) this.wrappedClient).shouldOverrideUrlLoadingInternal(view, url, true);
                stateIndex = (stateCounter + 13) % 128;
                return true;
            }
        } catch (Throwable t) {
            // The sign of the maximum volume only shifts the decode key; the log call reports the
            // delegate failure with false as its last argument, and control falls through to the
            // wrapped client.
            float maxVolume = AudioTrack.getMaxVolume();
            Logger.logErrorConditionalThrowable(decryptString("", 21752 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), decryptBlocks(new int[]{}, Color.alpha(0) + 50).intern(), t, false);
        }
        // Reached when the delegate declines or throws; the class check keeps a bare WebViewClient
        // from being asked.
        if (hasCustomWrapped()) {
            stateIndex = (stateCounter + 109) % 128;
            try {
                if (stateIndex % 2 == 0) {
                    boolean handled = this.wrappedClient.shouldOverrideUrlLoading(view, url);
                    int trap = 85 / 0;
                    return handled;
                }
                return this.wrappedClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable t) {
                // A failing wrapped client is logged and the decision falls back to super below.
                Logger.logErrorConditionalThrowable(decryptString("", TextUtils.lastIndexOf("", '0') + 21752).intern(), decryptBlocks(new int[]{}, View.resolveSize(0, 0) + 52).intern(), t, false);
            }
        }
        // Base behaviour, used when no customised wrapped client gave an answer.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * WebResourceRequest overload; as with the string form, the flag passed in comes from the
     * counter parity.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        stateIndex = (stateCounter + 63) % 128;
        boolean forceCustom = stateIndex % 2 == 0;
        boolean result = shouldOverrideRequestInternal(view, request, forceCustom);
        stateCounter = (stateIndex + 117) % 128;
        return result;
    }

    /**
     * Same claim rules as the string form, with two differences: a wrapped client of any class is
     * consulted, including a bare WebViewClient, and nested wrappers may be called with either
     * flag value.
     */
    private boolean shouldOverrideRequestInternal(WebView view, WebResourceRequest request, boolean forceCustom) {
        stateCounter = (stateIndex + 93) % 128;
        boolean trapped = stateCounter % 2 != 0;
        try {
            boolean handled;
            if (trapped) {
                handled = this.delegateClient.shouldOverrideUrlLoading(view, request);
                int length = ((Object[]) null).length;
            } else {
                handled = this.delegateClient.shouldOverrideUrlLoading(view, request);
            }
            // Either the delegate claimed the request or the caller forced it; in both cases the
            // method returns true.
            if (handled || forceCustom) {
                // The flag given to the nested wrapper depends on counter parity. With false, that
                // wrapper claims the request only if its own delegate does, and its result is
                // discarded either way.
                if (this.wrappedClient instanceof WebViewClientWrapper) {
                    stateCounter = (stateIndex + 1) % 128;
                    if (stateCounter % 2 != 0) {
                        ((WebViewClientWrapper) this.wrappedClient).shouldOverrideRequestInternal(view, request, false);
                    } else {
                        ((WebViewClientWrapper) this.wrappedClient).shouldOverrideRequestInternal(view, request, true);
                    }
                }
                return true;
            }
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21751).intern(), decryptBlocks(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 54).intern(), t, false);
        }
        // Reached when the delegate declined or threw.
        if (this.wrappedClient != null) {
            stateCounter = (stateIndex + 95) % 128;
            try {
                // The wrapped client's answer is final unless it throws, in which case the error
                // is logged and super decides.
                return this.wrappedClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable t) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Logger.logErrorConditionalThrowable(decryptString("", View.MeasureSpec.getMode(0) + 21751).intern(), decryptString("", 54252 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), t, false);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Notification only: the delegate sees the page start first, then exactly one of the wrapped
     * client or super.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        stateCounter = (stateIndex + 3) % 128;
        try {
            this.delegateClient.onPageStarted(view, url, favicon);
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21750 - ImageFormat.getBitsPerPixel(0)).intern(), decryptBlocks(new int[]{}, 34 - Color.argb(0, 0, 0, 0)).intern(), t, false);
        }
        // Exceptions thrown by the wrapped client propagate to WebView; only the delegate is
        // guarded.
        if (this.wrappedClient != null) {
            this.wrappedClient.onPageStarted(view, url, favicon);
            return;
        }
        super.onPageStarted(view, url, favicon);
        stateCounter = (stateIndex + 53) % 128;
        if (stateCounter % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Same relay order as onPageStarted: the guarded delegate, then the wrapped client or super.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        stateIndex = (stateCounter + 51) % 128;
        try {
            this.delegateClient.onPageFinished(view, url);
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21751).intern(), decryptString("", View.resolveSizeAndState(0, 0, 0) + 13309).intern(), t, false);
        }
        if (this.wrappedClient != null) {
            stateCounter = (stateIndex + 113) % 128;
            this.wrappedClient.onPageFinished(view, url);
            stateIndex = (stateCounter + 125) % 128;
            return;
        }
        super.onPageFinished(view, url);
        stateIndex = (stateCounter + 59) % 128;
    }

    /**
     * The delegate call is guarded, then the event goes to the wrapped client or super.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        stateCounter = (stateIndex + 75) % 128;
        try {
            if (!(stateCounter % 2 != 0)) {
                this.delegateClient.onLoadResource(view, url);
            } else {
                this.delegateClient.onLoadResource(view, url);
                Object obj = null;
                int length = ((Object[]) obj).length;
            }
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", TextUtils.getOffsetBefore("", 0) + 21751).intern(), decryptBlocks(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 35).intern(), t, false);
        }
        if (this.wrappedClient != null) {
            stateCounter = (stateIndex + 37) % 128;
            this.wrappedClient.onLoadResource(view, url);
            return;
        }
        super.onLoadResource(view, url);
    }

    /**
     * The delegate's response is discarded, so it can observe the load but never replace it; only
     * the wrapped client or super supplies the returned response.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            this.delegateClient.shouldInterceptRequest(view, url);
            stateCounter = (stateIndex + 1) % 128;
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21751 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), decryptString("", TextUtils.getOffsetAfter("", 0) + 20533).intern(), t, false);
        }
        if (this.wrappedClient == null) {
            return super.shouldInterceptRequest(view, url);
        }
        stateIndex = (stateCounter + 59) % 128;
        return this.wrappedClient.shouldInterceptRequest(view, url);
    }

    /**
     * Request-based twin of the method above with the same rule: the delegate's
     * WebResourceResponse is dropped and the wrapped client's, or super's, is returned.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        stateIndex = (stateCounter + 59) % 128;
        try {
            this.delegateClient.shouldInterceptRequest(view, request);
        } catch (Throwable t) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger.logErrorConditionalThrowable(decryptString("", (ViewConfiguration.getScrollBarSize() >> 8) + 21751).intern(), decryptString("", 20534 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), t, false);
        }
        if (this.wrappedClient == null) {
            return super.shouldInterceptRequest(view, request);
        }
        stateCounter = (stateIndex + 123) % 128;
        boolean safe = stateCounter % 2 == 0;
        WebResourceResponse result = this.wrappedClient.shouldInterceptRequest(view, request);
        if (!safe) {
            Object obj = null;
            int length = ((Object[]) obj).length;
        }
        return result;
    }

    /**
     * Both clients get the same cancel and continue messages. When a wrapped client exists, only
     * it and the delegate decide which one is sent, because the base implementation is then
     * skipped.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        stateIndex = (stateCounter + 31) % 128;
        try {
            this.delegateClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            stateCounter = (stateIndex + 75) % 128;
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21751 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), decryptBlocks(new int[]{}, 38 - ExpandableListView.getPackedPositionChild(0L)).intern(), t, false);
        }
        if (this.wrappedClient == null) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
            return;
        }
        stateCounter = (stateIndex + 113) % 128;
        boolean safe = stateCounter % 2 == 0;
        this.wrappedClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        if (!safe) {
            int trap = 83 / 0;
        }
    }

    /**
     * Legacy error callback, relayed in the usual order: the guarded delegate, then the wrapped
     * client or super.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        stateIndex = (stateCounter + 93) % 128;
        try {
            this.delegateClient.onReceivedError(view, errorCode, description, failingUrl);
            stateCounter = (stateIndex + 17) % 128;
        } catch (Throwable t) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Logger.logErrorConditionalThrowable(decryptString("", Drawable.resolveOpacity(0, 0) + 21751).intern(), decryptBlocks(new int[]{}, 36 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern(), t, false);
        }
        if (this.wrappedClient != null) {
            stateCounter = (stateIndex + 33) % 128;
            this.wrappedClient.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * The same dontResend and resend messages reach the delegate and then the wrapped client, or
     * super when none is set.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        stateIndex = (stateCounter + 3) % 128;
        try {
            this.delegateClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable t) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.logErrorConditionalThrowable(decryptString("", 21751 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), decryptBlocks(new int[]{}, 40 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), t, false);
        }
        if (this.wrappedClient != null) {
            stateIndex = (stateCounter + 123) % 128;
            boolean trapped = stateIndex % 2 == 0;
            this.wrappedClient.onFormResubmission(view, dontResend, resend);
            if (trapped) {
                Object obj = null;
                obj.hashCode();
                return;
            }
            return;
        }
        super.onFormResubmission(view, dontResend, resend);
    }

    /**
     * History update relayed in the usual order; only the delegate call is guarded against
     * exceptions.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            this.delegateClient.doUpdateVisitedHistory(view, url, isReload);
            stateIndex = (stateCounter + 79) % 128;
        } catch (Throwable t) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Logger.logErrorConditionalThrowable(decryptString("", 21751 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern(), decryptBlocks(new int[]{}, 43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), t, false);
        }
        if (this.wrappedClient == null) {
            super.doUpdateVisitedHistory(view, url, isReload);
            stateCounter = (stateIndex + 45) % 128;
            if (!(stateCounter % 2 == 0)) {
                int length = ((Object[]) null).length;
                return;
            }
            return;
        }
        stateIndex = (stateCounter + 9) % 128;
        this.wrappedClient.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * The same SslErrorHandler reaches the delegate and then the wrapped client. The base
     * WebViewClient cancels the request, and that fallback runs here only when no wrapped client
     * is set.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        stateIndex = (stateCounter + 75) % 128;
        try {
            if (stateIndex % 2 == 0) {
                this.delegateClient.onReceivedSslError(view, handler, error);
                int length = ((Object[]) null).length;
            } else {
                this.delegateClient.onReceivedSslError(view, handler, error);
            }
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21751 + Gravity.getAbsoluteGravity(0, 0)).intern(), decryptBlocks(new int[]{}, (-TextUtils.indexOf("", '0')) + 38).intern(), t, false);
        }
        if (this.wrappedClient != null) {
            stateIndex = (stateCounter + 7) % 128;
            this.wrappedClient.onReceivedSslError(view, handler, error);
            return;
        }
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Same handler-sharing pattern as the SSL callback: the request object reaches the delegate,
     * then the wrapped client, or super's default when none exists.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        stateIndex = (stateCounter + 87) % 128;
        try {
            this.delegateClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable t) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger.logErrorConditionalThrowable(decryptString("", (-(ViewConfiguration.getWindowTouchSlop() >> 8)) + 21751).intern(), decryptBlocks(new int[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47).intern(), t, false);
        }
        if (this.wrappedClient == null) {
            super.onReceivedClientCertRequest(view, request);
            stateIndex = (stateCounter + 45) % 128;
            return;
        }
        this.wrappedClient.onReceivedClientCertRequest(view, request);
    }

    /**
     * The HttpAuthHandler is shared by the delegate and the wrapped client; the base class's
     * handling runs only without a wrapped client.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        stateCounter = (stateIndex + 69) % 128;
        try {
            if (!(stateCounter % 2 != 0)) {
                this.delegateClient.onReceivedHttpAuthRequest(view, handler, host, realm);
            } else {
                this.delegateClient.onReceivedHttpAuthRequest(view, handler, host, realm);
                int length = ((Object[]) null).length;
            }
        } catch (Throwable t) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger.logErrorConditionalThrowable(decryptString("", ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 21751).intern(), decryptString("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 45862).intern(), t, false);
        }
        if (this.wrappedClient != null) {
            stateIndex = (stateCounter + 45) % 128;
            this.wrappedClient.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    /**
     * The delegate's boolean is ignored; whether WebView skips the key event is decided by the
     * wrapped client or super.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        stateIndex = (stateCounter + 27) % 128;
        try {
            this.delegateClient.shouldOverrideKeyEvent(view, event);
            stateCounter = (stateIndex + 67) % 128;
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21750 - ((byte) KeyEvent.getModifierMetaStateMask())).intern(), decryptString("", TextUtils.indexOf("", "") + 19531).intern(), t, false);
        }
        if (this.wrappedClient == null) {
            return super.shouldOverrideKeyEvent(view, event);
        }
        stateIndex = (stateCounter + 65) % 128;
        return this.wrappedClient.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Relays an unhandled key event: the guarded delegate first, then the wrapped client or super.
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            this.delegateClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21751 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), decryptString("", TextUtils.lastIndexOf("", '0', 0) + 52202).intern(), t, false);
        }
        if (this.wrappedClient == null) {
            super.onUnhandledKeyEvent(view, event);
            stateCounter = (stateIndex + 1) % 128;
            if (stateCounter % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                return;
            }
            return;
        }
        stateIndex = (stateCounter + 79) % 128;
        this.wrappedClient.onUnhandledKeyEvent(view, event);
    }

    /**
     * Scale change notification, relayed in the usual guarded-delegate-first order.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        stateIndex = (stateCounter + 91) % 128;
        try {
            if (!(stateIndex % 2 == 0)) {
                this.delegateClient.onScaleChanged(view, oldScale, newScale);
            } else {
                this.delegateClient.onScaleChanged(view, oldScale, newScale);
                int trap = 32 / 0;
            }
            stateCounter = (stateIndex + 9) % 128;
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", KeyEvent.keyCodeFromString("") + 21751).intern(), decryptString("", TextUtils.lastIndexOf("", '0', 0) + 2288).intern(), t, false);
        }
        if (this.wrappedClient != null) {
            this.wrappedClient.onScaleChanged(view, oldScale, newScale);
            stateCounter = (stateIndex + 47) % 128;
            return;
        }
        super.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * Login request relayed in the same order; the wrapped client's exceptions are not caught.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            this.delegateClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21751 - TextUtils.getOffsetBefore("", 0)).intern(), decryptBlocks(new int[]{}, TextUtils.indexOf("", "", 0) + 43).intern(), t, false);
        }
        if (this.wrappedClient == null) {
            super.onReceivedLoginRequest(view, realm, account, args);
            stateIndex = (stateCounter + 43) % 128;
            return;
        }
        stateCounter = (stateIndex + 33) % 128;
        this.wrappedClient.onReceivedLoginRequest(view, realm, account, args);
        stateCounter = (stateIndex + 119) % 128;
        if (stateCounter % 2 != 0) {
            Object obj = null;
            int length = ((Object[]) obj).length;
        }
    }

    /**
     * Page-commit notification; the delegate is guarded, then the wrapped client or super is
     * called.
     */
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        stateIndex = (stateCounter + 31) % 128;
        try {
            if (stateIndex % 2 != 0) {
                this.delegateClient.onPageCommitVisible(view, url);
            } else {
                this.delegateClient.onPageCommitVisible(view, url);
                Object obj = null;
                obj.hashCode();
            }
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21751 + View.resolveSize(0, 0)).intern(), decryptBlocks(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34).intern(), t, false);
        }
        if (this.wrappedClient == null) {
            super.onPageCommitVisible(view, url);
            return;
        }
        stateCounter = (stateIndex + 31) % 128;
        this.wrappedClient.onPageCommitVisible(view, url);
    }

    /**
     * Resource error callback; the delegate sees it first, then the wrapped client or super.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        stateCounter = (stateIndex + 47) % 128;
        try {
            if (!(stateCounter % 2 != 0)) {
                this.delegateClient.onReceivedError(view, request, error);
            } else {
                this.delegateClient.onReceivedError(view, request, error);
                Object obj = null;
                int length = ((Object[]) obj).length;
            }
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21751 - Color.alpha(0)).intern(), decryptBlocks(new int[]{}, ((byte) KeyEvent.getModifierMetaStateMask()) + 37).intern(), t, false);
        }
        if (this.wrappedClient == null) {
            super.onReceivedError(view, request, error);
            return;
        }
        this.wrappedClient.onReceivedError(view, request, error);
        stateIndex = (stateCounter + 1) % 128;
    }

    /**
     * HTTP error callback relayed in the usual order, with only the delegate guarded.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            this.delegateClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21750 - TextUtils.lastIndexOf("", '0')).intern(), decryptString("", 41056 - TextUtils.lastIndexOf("", '0', 0)).intern(), t, false);
        }
        if (this.wrappedClient != null) {
            stateIndex = (stateCounter + 113) % 128;
            boolean trapped = stateIndex % 2 == 0;
            this.wrappedClient.onReceivedHttpError(view, request, errorResponse);
            if (trapped) {
                int length = ((Object[]) null).length;
                return;
            }
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
        stateIndex = (stateCounter + 41) % 128;
    }

    /**
     * The delegate's return value is ignored. With a wrapped client, its answer is returned.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            this.delegateClient.onRenderProcessGone(view, detail);
        } catch (Throwable t) {
            Logger.logErrorConditionalThrowable(decryptString("", 21751 - TextUtils.indexOf("", "", 0)).intern(), decryptString("", 23567 - View.resolveSizeAndState(0, 0, 0)).intern(), t, false);
        }
        if (this.wrappedClient != null) {
            stateCounter = (stateIndex + 119) % 128;
            boolean safe = stateCounter % 2 == 0;
            boolean result = this.wrappedClient.onRenderProcessGone(view, detail);
            if (!safe) {
                Object obj = null;
                obj.hashCode();
            }
            return result;
        }
        stateIndex = (stateCounter + 103) % 128;
        if (stateIndex % 2 == 0) {
            Object obj = null;
            int length = ((Object[]) obj).length;
        }
        // Without a wrapped client, true reports the renderer crash as handled; returning false,
        // as the base class does, would let WebView terminate the app process.
        return true;
    }

    /**
     * Bridge entry point: maps a method name to one of the two stored clients and returns null for
     * any other name. The list and context arguments are not consulted.
     */
    @Override
    public final Object invoke(String methodName, List<Object> list, CallContext context) {
        stateIndex = (stateCounter + 11) % 128;
        int target = -1;
        // The hash comparison filters names cheaply; equals against the decoded name then guards
        // against hash collisions.
        int hashCode = methodName.hashCode();
        if (hashCode != 368095040) {
            if (hashCode == 381550901 && methodName.equals(decryptString("", TextUtils.indexOf("", '0', 0, 0) + 57132).intern())) {
                stateIndex = (stateCounter + 17) % 128;
                target = 0;
            }
        } else if (methodName.equals(decryptBlocks(new int[]{}, 18 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
            stateCounter = (stateIndex + 65) % 128;
            target = 1;
        }
        // target stays -1 unless a name matched, which selects the null default.
        switch (target) {
            case 0:
                return getWrappedClient();
            case 1:
                return getDelegateClient();
            default:
                return null;
        }
    }

    // XOR-based string decoding keyed by the given value and the class seed
    private static String decryptString(String encoded, int key) {
        // Each character is XORed with its index times key and with cipherSeed, and the char cast
        // keeps the low 16 bits. With key 5, the character at index 2 is XORed with 10 and the
        // seed.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index and key live in static fields of KeyedXorCipherState, so the lock keeps
        // concurrent decodes from overwriting each other's position.
        synchronized (KeyedXorCipherState.lock) {
            KeyedXorCipherState.key = key;
            char[] output = new char[chars.length];
            KeyedXorCipherState.index = 0;
            while (KeyedXorCipherState.index < chars.length) {
                output[KeyedXorCipherState.index] = (char) (chars[KeyedXorCipherState.index] ^ KeyedXorCipherState.index * KeyedXorCipherState.key ^ cipherSeed);
                KeyedXorCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Feistel-style block decoding; the result is cut to the given length
    private static String decryptBlocks(int[] blocks, int length) {
        String result;
        // BlockCipher keeps its halves and index in static fields, so every decode must hold this
        // lock for its whole run.
        synchronized (BlockCipher.lock) {
            char[] buffer = new char[4];
            // Each pair of ints is one 64-bit block that yields four chars, so the output is twice
            // as long as the input array; blocks must have even length because the loop reads
            // index+1.
            char[] output = new char[blocks.length << 1];
            // Works on a copy, so whatever mixKeys does to the array never reaches the static
            // table between calls.
            int[] keys = (int[]) cipherTable.clone();
            BlockCipher.blockIndex = 0;
            while (BlockCipher.blockIndex < blocks.length) {
                // Splits the two ints of the current block into four 16-bit chars, then rebuilds
                // them into the left and right 32-bit halves.
                buffer[0] = (char) (blocks[BlockCipher.blockIndex] >> 16);
                buffer[1] = (char) blocks[BlockCipher.blockIndex];
                buffer[2] = (char) (blocks[BlockCipher.blockIndex + 1] >> 16);
                buffer[3] = (char) blocks[BlockCipher.blockIndex + 1];
                BlockCipher.left = (buffer[0] << 16) + buffer[1];
                BlockCipher.right = (buffer[2] << 16) + buffer[3];
                BlockCipher.mixKeys(keys);
                // Sixteen Feistel rounds: XOR the left half with the round key, fold round(left)
                // into the right half, then swap the halves.
                for (int step = 0; step < 16; step++) {
                    BlockCipher.left ^= keys[step];
                    BlockCipher.right = BlockCipher.round(BlockCipher.left) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the last round's swap, then whitens the halves with the two trailing key
                // entries 16 and 17.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int finalLeft = BlockCipher.left;
                int finalRight = BlockCipher.right;
                // Writes the decoded halves back out as four chars in high-then-low order.
                buffer[0] = (char) (BlockCipher.left >>> 16);
                buffer[1] = (char) BlockCipher.left;
                buffer[2] = (char) (BlockCipher.right >>> 16);
                buffer[3] = (char) BlockCipher.right;
                BlockCipher.mixKeys(keys);
                // Output position is blockIndex doubled, because each int yields two chars.
                output[BlockCipher.blockIndex << 1] = buffer[0];
                output[(BlockCipher.blockIndex << 1) + 1] = buffer[1];
                output[(BlockCipher.blockIndex << 1) + 2] = buffer[2];
                output[(BlockCipher.blockIndex << 1) + 3] = buffer[3];
                // Advances past the two ints consumed by this block.
                BlockCipher.blockIndex += 2;
            }
            // length must not exceed the output size, twice blocks.length, or the String
            // constructor throws; any chars beyond length are dropped.
            result = new String(output, 0, length);
        }
        return result;
    }
}
