package com.ironsource.adqualitysdk.sdk.webview;

/** Holds {@link ProbeData.NamePair} under another name. */
public final class SdkInfo {

    private SdkInfo() {
    }

    public static class Pair2 extends ProbeData.NamePair {
        public Pair2(String first, String second) {
            super(first, second);
        }
    }
}
