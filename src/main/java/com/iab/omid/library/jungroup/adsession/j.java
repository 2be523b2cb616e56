package com.iab.omid.library.jungroup.adsession;

/**
 * The integration partner ({@code Partner}): its name and version.
 */
public final class j {
    public final String a;
    public final String b;

    public j(String name, String version) {
        this.a = name;
        this.b = version;
    }
}
