package com.iab.omid.library.jungroup.adsession;

/**
 * The creative type.
 */
public enum CreativeType {
    /**
     * Sent to the page by constant name, as creativeType.
     */
    DEFINED_BY_JAVASCRIPT,
    VIDEO
}
