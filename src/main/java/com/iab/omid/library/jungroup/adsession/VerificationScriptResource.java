package com.iab.omid.library.jungroup.adsession;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URL;

/**
 * A verification script to load into a native session's page, with its vendor and parameters.
 */
public final class VerificationScriptResource {
    private final String a;
    private final URL b;
    private final String c;

    public VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.a = vendorKey;
        this.b = resourceUrl;
        this.c = verificationParameters;
    }

    JSONObject a() throws JSONException {
        return new JSONObject()
                .put("vendorKey", a)
                .put("resourceUrl", b.toString())
                .put("verificationParameters", c);
    }
}
