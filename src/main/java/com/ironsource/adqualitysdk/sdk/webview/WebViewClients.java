/*
 * Finds the WebViewClient and WebChromeClient installed on a WebView. On API 26 and up it uses the
 * platform getters, but only when remote config allows it and a one-time check shows the getter
 * returns the instance that was set; otherwise it reads the client through reflection. For
 * reflection, runClientProbes builds a throwaway WebView once and installs wrapper clients on it,
 * and two ProbeState objects record whether each client sits in a WebView field directly or one
 * object deeper; findField then searches real views the same way. It also loads URLs that wrap a
 * Base64 payload and launches intent URIs, and its string constants come from two decoders that
 * share static key state.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewClients {

    static {
        // Runs before any decode call, because decode clones keys and would fail on a null array.
        initCipherKeys();
    }

    // Records whether a client was found directly on the WebView or one object further in.
    static final class ProbeState {
        /**
         * bound means a WebView field holds the very instance that was set; found means a WebView
         * field holds another object, and that object's own field holds the instance.
         */
        private boolean bound = false;
        private boolean found = false;

        private ProbeState() {
        }

        private boolean isBound() {
            return bound;
        }

        final void markBound() {
            bound = true;
        }

        final boolean isFound() {
            return found;
        }

        final void markFound() {
            found = true;
        }

        /**
         * findField gives up and returns null unless one of the two layouts was observed during
         * probing.
         */
        final boolean isResolved() {
            return isBound() || isFound();
        }
    }

    /**
     * Starts unresolved, so before probing, or when probing throws, lookups through reflection
     * return null and the resolve methods throw.
     */
    private static ProbeState clientProbe = new ProbeState();
    private static ProbeState chromeClientProbe = new ProbeState();

    /**
     * Each pending flag is cleared before its work runs, so a probe or check runs at most once per
     * process, even when it fails.
     */
    private static boolean clientProbePending = true;
    private static boolean clientCheckPending = true;
    private static boolean chromeCheckPending = true;
    /**
     * These cached results stay false until the matching check has run and succeeded.
     */
    private static boolean hasCustomClient = false;
    private static boolean hasCustomChromeClient = false;

    private static synchronized RemoteConfig getRemoteConfig() {
        return AdQuality.getInstance().getConfig();
    }

    /**
     * Loads a URL built around the encoded payload when the view still has a handler or a root view.
     */
    public static void loadEncodedUrl(final WebView webView, final String url) {
        // When the view has neither a handler nor a root view, the call does nothing; the URL
        // bytes use the platform default charset before Base64 encoding.
        if (webView != null && (webView.getHandler() != null || webView.getRootView() != null)) {
            String encoded = Base64Encoder.encode(url.getBytes());
            // The loaded URL is a decoded prefix, then the encoded payload, then a decoded suffix.
            webView.loadUrl(decode(new int[]{}, 22).intern() + encoded + decode(new int[]{}, 4).intern());
        }
    }

    /*
     * Opens the given intent URI with its component cleared; returns whether an activity was started.
     */
    public static boolean launchIntentUrl(final WebView webView, final String url) {
        // The outer catch turns any failure, including a null view, into a logged error and a
        // false result, so callers never see an exception.
        try {
            final Context context = webView.getContext();
            Intent intent;
            try {
                // An unparsable URI returns false without logging.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (Exception e) {
                return false;
            }
            // Clearing the component makes the system resolve the target from action, data and
            // categories rather than from a component named in the URI.
            intent.addCategory(transform(true, 33, "", 14, 230).intern());
            intent.setComponent(null);
            Intent recentIntent = intent.getSelector();
            // The selector, when present, is what the system uses to find the activity, so it gets
            // the same category and cleared component.
            if (recentIntent != null) {
                recentIntent.addCategory(transform(true, 33, "", 14, 230).intern());
                recentIntent.setComponent(null);
            }
            // The caller's own package name is attached as an extra under a decoded key.
            intent.putExtra(decode(new int[]{}, 34).intern(), context.getPackageName());
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        } catch (Throwable e) {
            Logger.logErrorConditionalThrowable(decode(new int[]{}, 12).intern(), transform(false, 33, "", 13, 238).intern(), e, false);
            return false;
        }
    }

    /**
     * Returns the view's WebViewClient, through the getter where it is usable, else through reflection.
     */
    public static WebViewClient resolveWebViewClient(final WebView webView) {
        WebViewClient client;
        // The checks short-circuit, so checkCustomClient, which creates a WebView, only runs on
        // API 26 and up with the getter enabled in config; getWebViewClient does not exist below
        // API 26.
        if (Build.VERSION.SDK_INT >= 26 && getRemoteConfig().isWebViewClientGetterEnabled() && checkCustomClient(webView.getContext())) {
            client = webView.getWebViewClient();
        } else {
            FieldValue<WebViewClient> field = findClientField(webView);
            if (field != null) {
                client = field.getValue();
            } else {
                // A missing field surfaces as a RuntimeException, which also propagates out of
                // hasWrappedClient.
                throw new RuntimeException(decode(new int[]{}, 33).intern());
            }
        }
        return client;
    }

    /**
     * Returns the view's WebChromeClient, through the getter where it is usable, else through reflection.
     */
    public static WebChromeClient resolveWebChromeClient(final WebView webView) {
        WebChromeClient chromeClient;
        // Same order as for the WebViewClient: API level first, then config, then the cached
        // one-time identity check.
        if (Build.VERSION.SDK_INT >= 26 && getRemoteConfig().isWebChromeClientGetterEnabled() && checkCustomChromeClient(webView.getContext())) {
            chromeClient = webView.getWebChromeClient();
        } else {
            FieldValue<WebChromeClient> field = findChromeClientField(webView);
            if (field != null) {
                chromeClient = field.getValue();
            } else {
                throw new RuntimeException(transform(false, 35, "", 21, 232).intern());
            }
        }
        return chromeClient;
    }

    /**
     * Returns true only when the current client is a WebViewClientWrapper; it throws wherever
     * resolveWebViewClient throws.
     */
    public static boolean hasWrappedClient(final WebView webView) {
        return resolveWebViewClient(webView) instanceof WebViewClientWrapper;
    }

    /*
     * Looks up the WebViewClient field of the view, probing the field layout first if that has not been done.
     */
    private static FieldValue<WebViewClient> findClientField(final WebView webView) {
        // Probing must come first, because findField relies on the probe states it fills in.
        runClientProbes(webView.getContext());
        return findField(webView, clientFilter(), clientProbe);
    }

    /*
     * Looks up the WebChromeClient field of the view, probing the field layout first if that has not been done.
     */
    private static FieldValue<WebChromeClient> findChromeClientField(final WebView webView) {
        runClientProbes(webView.getContext());
        return findField(webView, chromeClientFilter(), chromeClientProbe);
    }

    /**
     * Initializes client field probes once for the active web view context.
     */
    private static void runClientProbes(final Context context) {
        if (clientProbePending) {
            clientProbePending = false;
            try {
                // Any failure from here on, including WebView construction, is logged and leaves
                // both probe states unresolved.
                WebView tmpWebView = new WebView(context);
                WebViewClientWrapper webViewClient = new WebViewClientWrapper(null, new WebViewClient() {
                });
                tmpWebView.setWebViewClient(webViewClient);
                WebChromeClientWrapper webChromeClient = new WebChromeClientWrapper(null, new WebChromeClient() {
                });
                tmpWebView.setWebChromeClient(webChromeClient);
                // Passing the known instances lets probeField match fields by identity rather than
                // by type alone.
                clientProbe = probeField(tmpWebView, webViewClient, clientFilter());
                chromeClientProbe = probeField(tmpWebView, webChromeClient, chromeClientFilter());
            } catch (Throwable e) {
                Logger.logErrorConditionalThrowable(decode(new int[]{}, 12).intern(), transform(true, 32, "", 27, 234).intern(), e, false);
            }
        }
    }

    private static boolean checkCustomClient(Context context) {
        if (clientCheckPending) {
            clientCheckPending = false;
            WebView tmpWebView = new WebView(context);
            WebViewClientWrapper webViewClient = new WebViewClientWrapper(null, new WebViewClient() {
            });
            tmpWebView.setWebViewClient(webViewClient);
            // The check compares identity: it is true only if the getter returns the same object
            // that was set, and if the platform hands back a different object the reflection path
            // is used instead.
            hasCustomClient = webViewClient == tmpWebView.getWebViewClient();
        }
        return hasCustomClient;
    }

    private static boolean checkCustomChromeClient(Context context) {
        if (chromeCheckPending) {
            chromeCheckPending = false;
            WebView tmpWebView = new WebView(context);
            WebChromeClientWrapper webChromeClient = new WebChromeClientWrapper(null, new WebChromeClient() {
            });
            tmpWebView.setWebChromeClient(webChromeClient);
            hasCustomChromeClient = webChromeClient == tmpWebView.getWebChromeClient();
        }
        return hasCustomChromeClient;
    }

    /// Attempts to discover a WebView field that references the supplied client instance.
    private static <T> ProbeState probeField(final WebView webView, final T client, final FieldFilter filter) {
        ProbeState result = new ProbeState();
        // Field names and search depth come from remote config, so the probe follows whatever
        // layout that config describes.
        FieldValue fieldValue = searchField(webView, filter, getRemoteConfig().getWebViewFieldNames(), getRemoteConfig().getWebViewSearchDepth());
        if (fieldValue != null) {
            T foundClient = (T) fieldValue.getValue();
            // If the top-level value is some other object, the code searches inside it using the
            // nested names and depth; for example, a WebView field holding a provider whose field
            // holds the wrapper marks the layout as found.
            if (foundClient != client) {
                fieldValue = searchFieldOn(foundClient, filter, getRemoteConfig().getNestedFieldNames(), getRemoteConfig().getNestedSearchDepth());
                if (fieldValue != null && fieldValue.getValue() == client) {
                    result.markFound();
                }
            } else {
                // The WebView field holds the installed instance itself.
                result.markBound();
            }
        }
        return result;
    }

    /// Resolves a specific WebView field directly or traverses one nested object layer to locate it.
    private static <T> FieldValue<T> findField(final WebView webView, final FieldFilter filter, final ProbeState probe) {
        try {
            if (!probe.isResolved()) {
                return null;
            }
            FieldValue result = searchField(webView, filter, getRemoteConfig().getWebViewFieldNames(), getRemoteConfig().getWebViewSearchDepth());
            // For the nested layout, a top-level value whose runtime class exactly matches the
            // field's declared type is returned as is, while a subclass instance is searched one
            // level deeper for the real client.
            if (probe.isFound()) {
                if (result == null) {
                    return result;
                }
                Object resultObj = (T) result.getValue();
                if (resultObj == null) {
                    return result;
                }
                return resultObj.getClass().equals(result.getField().getType()) ? result : (FieldValue) searchFieldOn(resultObj, filter, getRemoteConfig().getNestedFieldNames(), getRemoteConfig().getNestedSearchDepth());
            }
            return result;
        } catch (Throwable throwable) {
            // Errors are logged and mapped to null, so the resolve methods raise their own
            // RuntimeException.
            Logger.logErrorConditionalThrowable(decode(new int[]{}, 12).intern(), transform(true, 26, "", 17, 235).intern(), throwable, false);
            return null;
        }
    }

    /// Runs a field search directly on the provided WebView instance.
    private static <T> FieldValue<T> searchField(final WebView webView, final FieldFilter filter, final List<String> names, final int depth) {
        return scanFields(webView, filter, names, depth);
    }

    /// Runs a field search on an already resolved nested object.
    private static <T> FieldValue<T> searchFieldOn(final T source, final FieldFilter filter, final List<String> names, final int depth) {
        return scanFields(source, filter, names, depth);
    }

    /// Delegates field discovery to the shared service-locator scanner with the requested search options.
    private static <T> FieldValue<T> scanFields(final Object source, final FieldFilter filter, final List<String> names, final int depth) {
        // The provider lists the fields of the instance's runtime class, limited by the configured
        // names, and the searcher applies the filter down to the given depth.
        return ServiceLocator.getInstance().getFieldSearcher().search(source, filter, new FieldProvider() {
            @Override
            public final Field[] getFields(Object instance) {
                ServiceLocator.getInstance().getFieldCollector();
                return FieldCollector.collectFields(instance.getClass(), true, -1, names);
            }
        }, names, depth);
    }

    private static FieldFilter clientFilter() {
        return new FieldFilter() {
            @Override
            public boolean accept(final FieldValue field) {
                // The declared type must equal WebViewClient exactly, so fields declared as a
                // subclass or as Object are skipped.
                return WebViewClient.class.equals(field.getField()
                    .getType());
            }
        };
    }

    private static FieldFilter chromeClientFilter() {
        return new FieldFilter() {
            @Override
            public boolean accept(final FieldValue field) {
                return WebChromeClient.class.equals(field.getField()
                    .getType());
            }
        };
    }

    // Key schedule and character offset used by the string decoders below.
    private static int[] keys;
    private static int cipherShift;

    /**
     * Sets the key schedule that decode clones and the offset that transform subtracts from every
     * character.
     */
    static void initCipherKeys() {
        keys = new int[] {};
        cipherShift = 138;
    }

    // Decodes a string constant stored as pairs of encrypted ints.
    private static String decode(int[] input, int length) {
        // The lock serializes use of BlockCipher's shared static index, left and right; working on
        // a clone of keys keeps expand from altering the shared schedule between calls.
        synchronized (BlockCipher.lock) {
            int count = 0;
            char[] buffer = new char[4];
            char[] plainClean = new char[input.length << 1];
            int[] k0 = keys.clone();
            BlockCipher.index = 0;
            // Each pair of ints forms one 64-bit block made of four 16-bit chars, so an input of 6
            // ints yields 3 blocks and 12 chars.
            while (BlockCipher.index < input.length) {
                buffer[0] = (char) (input[BlockCipher.index] >> 16);
                buffer[1] = (char) input[BlockCipher.index];
                buffer[2] = (char) (input[BlockCipher.index + 1] >> 16);
                buffer[3] = (char) input[BlockCipher.index + 1];
                BlockCipher.left = (buffer[0] << 16) + buffer[1];
                BlockCipher.right = (buffer[2] << 16) + buffer[3];
                BlockCipher.expand(k0);
                count = 0;
                // Sixteen rounds, each XORing the left half with the round key, mixing it into the
                // right half and then swapping the halves.
                while (count < 16) {
                    BlockCipher.left = BlockCipher.left ^ k0[count];
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left) ^ BlockCipher.right;
                    int tmp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = tmp;
                    ++count;
                }
                // Undoes the last swap, then XORs in the two final key words before splitting the
                // block back into four chars.
                int held = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = held;
                BlockCipher.right = BlockCipher.right ^ k0[16];
                BlockCipher.left = BlockCipher.left ^ k0[17];
                buffer[0] = (char) (BlockCipher.left >>> 16);
                buffer[1] = (char) BlockCipher.left;
                buffer[2] = (char) (BlockCipher.right >>> 16);
                buffer[3] = (char) BlockCipher.right;
                BlockCipher.expand(k0);
                plainClean[BlockCipher.index << 1] = buffer[0];
                plainClean[(BlockCipher.index << 1) + 1] = buffer[1];
                plainClean[(BlockCipher.index << 1) + 2] = buffer[2];
                plainClean[(BlockCipher.index << 1) + 3] = buffer[3];
                BlockCipher.index += 2;
            }
            // The length argument trims the padded output, so 12 decoded chars with length 10 keep
            // only the first 10.
            return new String(plainClean, 0, length);
        }
    }

    // Decodes a string constant by shifting, rotating and optionally reversing its characters.
    private static String transform(boolean direction, int targetLength, String input, int shift, int addValue) {
        char[] inputChars = null;
        if (input != null) {
            inputChars = input.toCharArray();
        }
        synchronized (DecodeState.lock) {
            // Each output char is the input char plus addValue minus cipherShift, wrapping at 16
            // bits; for example, 65 with addValue 230 and shift 138 gives 157.
            char[] decodedLocChars = new char[targetLength];
            DecodeState.index = 0;
            while (DecodeState.index < targetLength) {
                DecodeState.current = inputChars[DecodeState.index];
                decodedLocChars[DecodeState.index] = (char) (DecodeState.current + addValue);
                decodedLocChars[DecodeState.index] -= cipherShift;
                DecodeState.index++;
            }
            // Rotates left by shift: length 5 and shift 2 turn abcde into cdeab, with the first
            // shift chars copied to the end and the rest moved to the front.
            if (shift > 0) {
                DecodeState.shift = shift;
                char[] buffer = new char[targetLength];
                System.arraycopy(decodedLocChars, 0, buffer, 0, targetLength);
                System.arraycopy(buffer, 0, decodedLocChars, targetLength - DecodeState.shift, DecodeState.shift);
                System.arraycopy(buffer, DecodeState.shift, decodedLocChars, 0, targetLength - DecodeState.shift);
            }
            // When direction is true, the rotated chars are reversed last, so abcde rotated by 2
            // comes out as baedc.
            if (direction) {
                char[] reversedChars = new char[targetLength];
                DecodeState.index = 0;
                while (DecodeState.index < targetLength) {
                    reversedChars[DecodeState.index] = decodedLocChars[targetLength - DecodeState.index - 1];
                    DecodeState.index++;
                }
                decodedLocChars = reversedChars;
            }
            return new String(decodedLocChars);
        }
    }
}
