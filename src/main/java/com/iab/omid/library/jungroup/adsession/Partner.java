package com.iab.omid.library.jungroup.adsession;

/**
 * The integration partner: its name and version.
 */
public final class Partner {
    public final String a;
    public final String b;

    public Partner(String name, String version) {
        this.a = name;
        this.b = version;
    }
}
