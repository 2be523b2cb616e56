/*
 * Tracks a set of WebViews, keeping one holder session per view in a weak map and registering a
 * tracking listener on each holder and a layout-change listener on each view. Tracking a view, and
 * each later layout change on it, runs a refresh that may unbind the holder and detach the view
 * from the page config. The first view tracked becomes the primary session, which supplies
 * getWebView and resolveNext. The generic addParams and cleanParams entry points cast their
 * arguments and adjust the event JSON before passing it to the parent tracker. release undoes
 * every registration made by track.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.ironsource.adqualitysdk.sdk.webview.WebViewHolder.SessionListener;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker<T> extends JsonEventTracker
        implements View.OnLayoutChangeListener {

    /**
     * Weak keys let a WebView that is no longer referenced elsewhere drop out of tracking without
     * an explicit release.
     */
    private Map<WebView, WebViewHolder> sessions = new WeakHashMap<>();
    /**
     * Holds one listener per successful track call, in call order; release removes each of them
     * from every tracked session.
     */
    private List<SessionListener> listeners = new ArrayList<>();

    /**
     * Set by the first successful track call and cleared only by release, so later views never
     * replace it.
     */
    private WebViewHolder primarySession;
    private boolean logEnabled;
    private boolean reportEnabled;
    boolean enabled;
    private PageConfig config;
    /**
     * Exposed to the session listener through getUrlPrefixes.
     */
    List<String> blockedUrls;
    /**
     * A single url shared by every event, set through setUrl.
     */
    private String url;
    ClientEventListener listener;

    /** Hears of the SDK client installed in a tracked WebView. */
    interface ClientEventListener {
        void onNewClientEvent(WebViewTracker<?> tracker, ClientEventSink sink);
    }

    static int sessionCounter = 0;
    static int sessionIndex = 1;
    private static long xorKey = -821123999674679818L;

    /**
     * Untyped entry point from the parent tracker that casts view to WebView and t to T; a view of
     * another type throws ClassCastException before any parameter is added.
     */
    @Override
    public final void addParams(final JSONObject jSONObject, final Object view, final Object t) {
        int i = sessionIndex + 47;
        sessionCounter = i % 128;
        int i2 = i % 2;
        addParams(jSONObject, (WebView) view, (T) t);
        if (i2 != 0) {
            ((WebViewTracker<?>) null).superHashCode();
        }
    }

    /**
     * Same casting bridge as addParams, leading to the private typed cleanParams.
     */
    @Override
    public final void cleanParams(final JSONObject jSONObject, final Object view, final Object t) {
        int i = sessionCounter + 29;
        sessionIndex = i % 128;
        int i2 = i % 2;
        cleanParams(jSONObject, (WebView) view, (T) t);
        int i3 = sessionCounter + 15;
        sessionIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Must run before logging can be on, because refresh only reaches detach, which reads config,
     * when logEnabled is true, and logEnabled only becomes true here.
     */
    final void init(final String pageId, final List<String> blockedUrls,
                    final boolean logEnabled, final boolean reportEnabled, boolean enabled,
                    boolean trackVisibility) {
        this.logEnabled = logEnabled;
        this.reportEnabled = reportEnabled;
        config = new PageConfig(pageId, trackVisibility);
        this.enabled = enabled;
        this.blockedUrls = blockedUrls;
        int i = sessionIndex + 119;
        sessionCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Each tracked view loses its layout listener, and every listener in the list is removed from
     * every session, not just the one created for that view.
     */
    public final void release() {
        for (final WebView view : sessions.keySet()) {
            int i = sessionIndex + 103;
            sessionCounter = i % 128;
            view.removeOnLayoutChangeListener(this);
            WebViewHolder session = sessions.get(view);
            if (i % 2 != 0) {
                int i2 = 57 / 0;
            }
            int i3 = sessionCounter + 119;
            sessionIndex = i3 % 128;
            for (final SessionListener listener : listeners) {
                session.removeListener(listener);
                int i4 = sessionCounter + 81;
                sessionIndex = i4 % 128;
            }
        }

        // Clearing primarySession lets the next track call pick a new primary view.
        listeners.clear();
        primarySession = null;
        sessions.clear();
    }

    /**
     * Returns null until a view has been tracked and again after release.
     */
    public final WebView getWebView() {
        if (primarySession == null) {
            int i = sessionIndex + 95;
            sessionCounter = i % 128;
            if (i % 2 != 0) {
                ((WebViewTracker<?>) null).superHashCode();
            }
            return null;
        }
        int i = sessionIndex + 67;
        sessionCounter = i % 128;
        int i2 = i % 2;
        return primarySession.getView();
    }

    /**
     * Returns the sink of the primary session only, or null when nothing is tracked.
     */
    final ClientEventSink resolveNext() {
        int i = sessionCounter + 71;
        sessionIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 18 / 0;
        }
        if (primarySession == null) {
            return null;
        }
        ClientEventSink sink = primarySession.getSink();
        int i3 = sessionCounter + 75;
        sessionIndex = i3 % 128;
        int i4 = i3 % 2;
        return sink;
    }

    /**
     * A null view or one already in the map is ignored, so calling track twice on the same view
     * adds no second listener.
     */
    public final void track(final WebView view) {
        WebViewHolder session;
        int i = sessionIndex + 115;
        sessionCounter = i % 128;
        int i2 = i % 2;
        if (view == null || sessions.containsKey(view)) {
            return;
        }
        int i3 = sessionCounter + 7;
        sessionIndex = i3 % 128;
        if (i3 % 2 != 0) {
            session = WebViewHolder.create(view,
                    decodeChars("", (android.os.Process.myPid() >> 22) + 31069).intern(), this.reportEnabled);
        } else {
            session = WebViewHolder.create(view,
                    decodeChars("", 28643 >>> android.os.Process.myPid() + 71).intern(), this.reportEnabled);
        }
        // Only the first view tracked becomes primary.
        if (primarySession == null) {
            primarySession = session;
        }
        sessions.put(view, session);
        SessionListener createListener = createListener();
        listeners.add(createListener);
        session.addListener(createListener);
        // The initial refresh runs before the layout listener is added, so the first state check
        // does not depend on a layout pass.
        refresh(view);
        view.addOnLayoutChangeListener(this);
    }

    /**
     * Refreshes only views this tracker has registered; another view reaching this listener is
     * ignored.
     */
    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = sessionIndex + 109;
        sessionCounter = i9 % 128;
        int i10 = i9 % 2;
        try {
            if (!(view instanceof WebView)) {
                return;
            }
            WebView webView = (WebView) view;
            if (!sessions.containsKey(webView)) {
                return;
            }
            int i11 = sessionIndex + 93;
            sessionCounter = i11 % 128;
            int i12 = i11 % 2;
            refresh(webView);
        } catch (Throwable th) {
            // Any failure during refresh is logged here and not rethrown, so a layout pass never
            // fails because of tracking.
            Logger.logErrorConditionalThrowable(decodeChars("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21991).intern(), decodeChars("", 43313 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), th, false);
        }
    }

    /**
     * A null list is ignored; each element goes through track, so null or already tracked views
     * are skipped one by one.
     */
    public final void trackAll(final List<WebView> list) {
        int i = sessionIndex + 89;
        sessionCounter = i % 128;
        if (i % 2 != 0) {
            ((WebViewTracker<?>) null).superHashCode();
        }
        if (list == null) {
            return;
        }
        for (final WebView webView : list) {
            int i3 = sessionIndex + 37;
            sessionCounter = i3 % 128;
            int i4 = i3 % 2;
            track(webView);
        }
    }

    /**
     * Each listener gets a reference back to this tracker so it can call the static accessors and
     * send methods below.
     */
    private SessionListener createListener() {
        SessionListener sessionListener = new TrackingSessionListener(this);
        int i = sessionIndex + 31;
        sessionCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 16 / 0;
        }
        return sessionListener;
    }

    abstract T buildSession(WebView webView);

    /** The event key is the tracker's url ({@link #getUrl}). */
    @Override
    protected final String buildKey(Object t) {
        // The argument is ignored, so every event gets the same key until setUrl changes it.
        return getUrl(t);
    }

    /**
     * Static accessors let the session listener reach private state and refresh without holding
     * any other reference to it.
     */
    static void notifyViewReady(WebViewTracker<?> tracker, WebView webView) {
        tracker.refresh(webView);
    }

    static JSONObject parseJson(String s) {
        return parseQuery(s);
    }

    static PageConfig getTrackingInfo(WebViewTracker<?> tracker) {
        return tracker.config;
    }

    static boolean isTrackingEnabled(WebViewTracker<?> tracker) {
        return tracker.enabled;
    }

    static List<String> getUrlPrefixes(WebViewTracker<?> tracker) {
        return tracker.blockedUrls;
    }

    /** The tracker-chain events under the names the session listener uses. */
    final void sendCleaned(JSONObject json, WebView webView, Object info, T t) {
        trackUpdate(json, webView, info, t);
    }

    final void sendFiltered(JSONObject json, WebView webView, T t) {
        trackRate(json, webView, t);
    }

    final void sendPageEvent(JSONObject json, WebView webView, Object info, T t) {
        trackRemove(json, webView, info, t);
    }

    final void dispatchMessage(JSONObject json, WebView webView, SessionListener sessionListener, T t) {
        trackResume(json, webView, sessionListener, t);
    }

    /**
     * Does nothing unless logging is on. An unattached holder is left as it is; otherwise a holder
     * whose view has no wrapped client is unbound, and the view is then detached from the page
     * config.
     */
    private void refresh(final WebView webView) {
        final WebViewHolder holder = sessions.get(webView);
        if (logEnabled) {
            int i = sessionIndex + 15;
            sessionCounter = i % 128;
            if (i % 2 != 0) {
                boolean attached = holder.isAttached();
                int length = ((Object[]) null).length;
                if (!attached) {
                    return;
                }
            } else if (!holder.isAttached()) {
                return;
            }
            // An unwrapped client means the holder's binding can no longer apply, so it is dropped
            // before detaching.
            if (!WebViewClients.hasWrappedClient(webView)) {
                int i2 = sessionIndex + 83;
                sessionCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    holder.unbind();
                    ((WebViewTracker<?>) null).superHashCode();
                } else {
                    holder.unbind();
                }
            }
            detach(webView);
            int i3 = sessionCounter + 17;
            sessionIndex = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Removes the view from the page config built in init.
     */
    private void detach(final WebView webView) {
        int i = sessionCounter + 67;
        sessionIndex = i % 128;
        int i2 = i % 2;
        config.detachView(webView);
        int i3 = sessionIndex + 111;
        sessionCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((WebViewTracker<?>) null).superHashCode();
        }
    }

    /**
     * URL-decodes the query string with the charset named by the decoded string, then parses the
     * result as JSON. Empty decoded text gives an empty object. Any failure, whether from the
     * charset, bad escapes or malformed JSON, is logged and also gives an empty object, so the
     * result is never null.
     */
    private static JSONObject parseQuery(final String s) {
        int i = sessionCounter + 37;
        sessionIndex = i % 128;
        int i2 = i % 2;
        try {
            final String decode =
                    URLDecoder.decode(s, decodeChars("", TextUtils.getOffsetBefore("", 0) + 52321).intern());
            if (!TextUtils.isEmpty(decode)) {
                return new JSONObject(decode);
            }
            int i4 = sessionIndex + 19;
            sessionCounter = i4 % 128;
            int i5 = i4 % 2;
            return new JSONObject();
        } catch (final Exception e) {
            final String intern =
                    decodeChars("", 21991 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
            Logger.logErrorAlwaysWithThrowable(intern, decodeChars("", TextUtils.getCapsMode("", 0, 0) + 23909).intern(), e);
        }
        return new JSONObject();
    }

    /**
     * Sets the url used by getUrl and therefore by buildKey for all later events.
     */
    public final void setUrl(String str) {
        int i = sessionIndex;
        int i2 = i + 21;
        sessionCounter = i2 % 128;
        int i3 = i2 % 2;
        this.url = str;
        int i4 = i + 67;
        sessionCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The argument is ignored and the stored url is returned, which is null before setUrl is
     * called.
     */
    @Override
    public final String getUrl(Object t) {
        int i = sessionCounter + 43;
        int i2 = sessionIndex = i % 128;
        int i3 = i % 2;
        String str = this.url;
        int i4 = i2 + 93;
        sessionCounter = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Adds a boolean under the attached key. For a null view nothing is added, and a JSONException
     * from put is swallowed.
     */
    private static void addAttachedState(JSONObject jSONObject, WebView webView) {
        int i = sessionCounter + 49;
        sessionIndex = i % 128;
        boolean z = false;
        int i2 = i % 2;
        if (webView != null) {
            try {
                String str = SharedStrings.attachedKey;
                // A view has a window token only while it is attached to a window, so this flag is
                // true exactly when the view is attached.
                if (webView.getWindowToken() != null) {
                    z = true;
                } else {
                    int i3 = sessionCounter + 47;
                    sessionIndex = i3 % 128;
                    int i4 = i3 % 2;
                }
                jSONObject.put(str, z);
            }
            catch (final JSONException ignored) { }
        }
    }

    /**
     * The attached flag is written before the parent tracker adds its own parameters, so the
     * parent sees it and can overwrite it.
     */
    public final void addParams(final JSONObject jSONObject, final WebView webView, final T t) {
        int i = sessionCounter + 73;
        sessionIndex = i % 128;
        int i2 = i % 2;
        addAttachedState(jSONObject, webView);
        super.addParams(jSONObject, webView, t);
        int i3 = sessionCounter + 29;
        sessionIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 23 / 0;
        }
    }

    private void cleanParams(JSONObject jSONObject, WebView webView, T t) {
        int i = sessionCounter + 109;
        sessionIndex = i % 128;
        int i2 = i % 2;
        // The timestamp is stripped before the parent cleans, so it never survives cleaning
        // whatever the parent does.
        jSONObject.remove(SharedStrings.timestampKey);
        super.cleanParams(jSONObject, webView, t);
        int i3 = sessionIndex + 51;
        sessionCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // XORs each char with a position-dependent key stream; the shared state is guarded by a global lock
    private static String decodeChars(String str, final int i) {
        final char[] charArray = str != null ? str.toCharArray() : null;
        // The shared static multiplier and index are written during the loop, so concurrent calls
        // must not interleave. Each char is XORed with multiplier times its position and with the
        // low 16 bits of xorKey.
        synchronized (DecodeState.hashLock) {
            DecodeState.multiplier = i;
            final char[] buff = new char[charArray.length];
            DecodeState.index = 0;
            while (DecodeState.index < charArray.length) {
                buff[DecodeState.index] = (char)(charArray[DecodeState.index] ^ DecodeState.multiplier * DecodeState.index ^ xorKey);
                DecodeState.index++;
            }
            str = new String(buff);
        }
        return str;
    }

    /**
     * Gives the Object-level hash of this tracker, ignoring any hashCode override in subclasses.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
