package com.iab.omid.library.jungroup.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A session's context: the partner, the ad's page (HTML) or the measurement script to run in a page
 * of the session's own (native), the verification scripts and the custom reference data.
 */
public final class AdSessionContext {
    public final Partner partner;
    /**
     * Read for HTML sessions; native ones build their own page from omidJsScriptContent.
     */
    public final WebView webView;
    public final String omidJsScriptContent;
    public final List<VerificationScriptResource> verificationScriptResources;
    public final String customReferenceData;
    public final AdSessionContextType adSessionContextType;

    public AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent,
                            List<VerificationScriptResource> verificationScriptResources, String customReferenceData,
                            AdSessionContextType type) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        // Copied so later changes to the caller's list don't reach the session; null becomes an
        // empty list, so start can loop over it.
        this.verificationScriptResources = verificationScriptResources == null
                ? new ArrayList<>() : new ArrayList<>(verificationScriptResources);
        this.customReferenceData = customReferenceData;
        this.adSessionContextType = type;
    }
}
