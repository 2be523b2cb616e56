package com.iab.omid.library.jungroup.adsession;

/**
 * The kind of session context ({@code AdSessionContextType}).
 */
public enum e {
    HTML,
    NATIVE
}
