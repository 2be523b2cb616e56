package com.iab.omid.library.jungroup.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A session's context: the partner, the ad's page (HTML) or the measurement script to run in a page
 * of the session's own (native), the verification scripts and the custom reference data.
 */
public final class AdSessionContext {
    public final Partner a;
    public final WebView b;
    public final String c;
    public final List<VerificationScriptResource> d;
    public final String e;
    public final AdSessionContextType f;

    public AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent,
                            List<VerificationScriptResource> verificationScriptResources, String customReferenceData,
                            AdSessionContextType type) {
        this.a = partner;
        this.b = webView;
        this.c = omidJsScriptContent;
        this.d = verificationScriptResources == null
                ? new ArrayList<>() : new ArrayList<>(verificationScriptResources);
        this.e = customReferenceData;
        this.f = type;
    }
}
