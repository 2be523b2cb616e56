/*
 * One verification script's vendor, address and parameters; AdSessionImpl.start writes each one
 * into the verificationResources array of the startSession details.
 */
package com.iab.omid.library.jungroup.adsession;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URL;

/**
 * A verification script to load into a native session's page, with its vendor and parameters.
 */
public final class VerificationScriptResource {
    private final String vendorKey;
    private final URL resourceUrl;
    private final String verificationParameters;

    public VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    /**
     * resourceUrl must be non-null here, since toString is called on it; a null vendorKey or
     * parameters string leaves that key out, as org.json's put removes a key given null.
     */
    JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("vendorKey", vendorKey)
                .put("resourceUrl", resourceUrl.toString())
                .put("verificationParameters", verificationParameters);
    }
}
