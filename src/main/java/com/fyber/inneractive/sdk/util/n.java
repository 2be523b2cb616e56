package com.fyber.inneractive.sdk.util;

import java.util.Locale;

public class n {

    /** The device's country code, from its default locale. */
    public static String h() {
        return Locale.getDefault().getCountry();
    }
}
