package com.fyber.inneractive.sdk.util;

import java.util.Locale;

/**
 * Locale helpers.
 */
public class LocaleUtils {

    /** The device's country code, from its default locale. */
    public static String getCountryCode() {
        // Empty when the default locale names no country.
        return Locale.getDefault().getCountry();
    }
}
