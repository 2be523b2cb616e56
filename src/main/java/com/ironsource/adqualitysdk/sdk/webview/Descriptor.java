package com.ironsource.adqualitysdk.sdk.webview;

/** Holds {@link ProbeData.NamePair} under another name. */
public final class Descriptor {

    private Descriptor() {
    }

    public static class NamePair extends ProbeData.NamePair {
        public NamePair(String first, String second) {
            super(first, second);
        }
    }
}
