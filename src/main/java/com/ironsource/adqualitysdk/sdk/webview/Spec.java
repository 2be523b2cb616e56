package com.ironsource.adqualitysdk.sdk.webview;

/** A {@link ScriptBridge} under its other name; its Handler and Handler2 are the bridge's function type. */
abstract class Spec extends ScriptBridge {

    Spec(String tag) {
        super(tag);
    }

    /** The version as the SDK reports it; bridges that shorten it for their token override this. */
    public String getSdkVersion() {
        // This returns the bridge's token unchanged. Any shortening happens in a subclass's
        // override.
        return getToken();
    }
}
