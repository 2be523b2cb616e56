package com.ironsource.adqualitysdk.sdk.webview;

/** Tells whether the app was shrunk (classes renamed), so that SDK classes must be found through class literals. */
public final class ShrinkProbe {

    public static boolean isShrunk() {
        // A shrinker that renames this class changes its simple name, and then this returns true.
        return !ShrinkProbe.class.getSimpleName().equals("ShrinkProbe");
    }
}
