package com.ironsource.adqualitysdk.sdk.webview;

/** Tells whether the app was shrunk (classes renamed), so that SDK classes must be found through class literals. */
public final class Prode {

    public static boolean isEnabled() {
        return !Prode.class.getSimpleName().equals("Prode");
    }
}
