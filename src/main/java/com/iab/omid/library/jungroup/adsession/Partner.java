package com.iab.omid.library.jungroup.adsession;

/**
 * The integration partner: its name and version.
 */
public final class Partner {
    public final String name;
    public final String version;

    /**
     * Both go out on start as partnerName and partnerVersion; a null leaves its key out.
     */
    public Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
