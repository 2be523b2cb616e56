package com.ironsource.adqualitysdk.sdk.webview;

/** Values that probes hand out. */
public final class ProbeData {

    /**
     * Holds only nested types, so it is never instantiated.
     */
    private ProbeData() {
    }

    /** Two names that belong together. */
    public static class NamePair {
        final String first;
        final String second;

        public NamePair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
