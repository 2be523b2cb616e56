package com.fyber.inneractive.sdk.util;

public class NumberUtils {

    /** The integer in value, or defaultValue when value is null or not an integer. */
    public static int parseInt(String value, int defaultValue) {
        try {
            // Trims first, so " 42 " gives 42; a null value yields defaultValue.
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return defaultValue;
        }
    }
}
