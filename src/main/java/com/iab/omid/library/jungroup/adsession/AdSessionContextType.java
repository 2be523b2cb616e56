package com.iab.omid.library.jungroup.adsession;

/**
 * The kind of session context.
 */
public enum AdSessionContextType {
    /**
     * The ad's own page runs the measurement script.
     */
    HTML,
    /**
     * The session builds a page around the given script.
     */
    NATIVE
}
